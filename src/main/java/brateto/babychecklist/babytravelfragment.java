/*
 * Shows the checklist rows of one group as a list of expandable cards and lets the user tick,
 * remove, shop for, look up or set a calendar reminder for each item. onCreateView sets up the
 * list and starts loader 0. onCreateLoader queries the card provider for rows whose grouping
 * equals the static sel, and onLoadFinished swaps that cursor into MyCursorCardAdapter. Its
 * getCardFromCursor builds one card per row, either a fixed promo or tip card or a MyCursorCard
 * that setCardFromCursor fills. Tick changes and removals write straight back to the provider by
 * _id. The shop and info buttons and card clicks pass the item text to ShopTabActivity through the
 * static MainActivity.textfromlist and ShopTabActivity.tabchoice, and the reminder button hands
 * the item name to mDateSetListener, which inserts the calendar event.
 */
package brateto.babychecklist;

import APIinteraction.EbayDriver;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardCursorAdapter;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.internal.base.BaseCard;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The fragment is also the loader callback target: restartLoader(0, null, this) sends
 * onCreateLoader, onLoadFinished and onLoaderReset here.
 */
public class babytravelfragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>{
    private Switch mSwitch;
    private ListView mList;
    private View headerView;
    private float alpha;
    CardListView listView;
    MyCursorCardAdapter mAdapter;
    /**
     * Group name bound into the grouping filter each time onCreateLoader builds the query, so it
     * should hold the wanted group before the loader is started or restarted.
     */
    public static String sel;
    private ImageView mNormalImage;
    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    private ImageView mBlurredImage;
    Bitmap image;
    /**
     * Height in pixels of the spacer header. It is static, so all instances share it, and
     * onCreateView overwrites it with half the display height.
     */
    private static int TOP_HEIGHT = 500;
    WebView mWvPlaceDetails;
    public static double lat;
    public static double lon;
    public static String name;
    Bitmap newImg;
    Bitmap bmpBlurred;
    public static int fl=0;

    public static int i=0;

    /**
     * Inflates the layout and creates the adapter. It puts a spacer header above the cards so the
     * first card starts below the image, attaches the adapter, starts loader 0 to fill the adapter
     * in the background, and installs the scroll listener that moves the image.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View rootView = inflater.inflate(R.layout.demo_fragment_native_list_cursor, container, false);
        mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);
        ArrayList<Card> cards = new ArrayList<Card>();

        mAdapter = new MyCursorCardAdapter(getActivity());
        headerView = new View(getActivity());
        int screenLayout = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // Half the display height, e.g. 2400 px tall gives 1200. Both the spacer header and the
        // image offset in onScroll depend on it.
        TOP_HEIGHT=heightPixels/2;

        // The spacer header fills the width and leaves room for the image behind the list.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));

        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        if (listView!=null){
            listView.addHeaderView(headerView);
            listView.setAdapter(mAdapter);
        }


        //LoaderCallBack
        getLoaderManager().restartLoader(0, null, this);

        getResources().getStringArray(R.array.list_content);

        // On every scroll callback the top image follows the spacer header at half its offset, so
        // the image moves slower than the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: after scrolling 300 px the header's top is -300, so the image's top
                // becomes -150.
                mNormalImage.setTop(headerView.getTop() / 2);

            }





        });
        return rootView;
    }

    //LoaderCallBack
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // sel fills the single ? placeholder, so the group name is bound as an argument instead of
        // being pasted into the SQL text.
        String[] selectionargs = {sel};
        String where="grouping=?";
        // Queries every column of the matching rows in ascending _id order, so cards keep the
        // order of their ids.
        Loader<Cursor> loader = new CursorLoader(getActivity(),CardCursorContract.CardCursor.CONTENT_URI,
                CardCursorContract.CardCursor.ALL_PROJECTION, where,                //where condition
                selectionargs,"_id ASC");//collection of parameter of where clause

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Results can arrive after the fragment has left its activity. The cursor is swapped in
        // only while the activity is still there.
        if (getActivity() != null) {
            mAdapter.swapCursor(data);
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference to the cursor that the loader is about to close.
        mAdapter.swapCursor(null);

    }




    /**
     * Card for one ordinary checklist row. setCardFromCursor fills its fields before the card is
     * shown, and setupInnerViewElements reads them to bind the checkbox and the action buttons.
     */
    public class MyCursorCard extends Card {
        String mainHeader;
        int fl=0;
        String mainTitle;
        String secondaryTitle;
        int resourceIdThumb;
        /**
         * Adapter that built this card. The remove button calls removeCard on it.
         */
        MyCursorCardAdapter adapter; // reference of cursor adapter
        /**
         * Unboxed by setChecked when the card is bound, so setCardFromCursor must set it first.
         */
        Boolean checkboxticked; // true if check box selected , else false
        /**
         * Its first character is the tick state ('y' or 'n').
         */
        String checkboxdatafield; // value read from data base in checkbox field
        /**
         * Also used as the analytics action, the text handed to ShopTabActivity and the reminder
         * message. It stays null on "rere" rows, which never set it.
         */
        String checkboxtext; // value read in the database in the name field

        private ScheduleClient scheduleClient;


        public String getCheckboxtext() {
            return checkboxtext;
        }

        public void setCheckboxtext(String checkboxtext) {
            this.checkboxtext = checkboxtext;
        }


        /**
         * The inner layout must provide the checkbox, the chevron and the action button ids that
         * setupInnerViewElements looks up.
         */
        public MyCursorCard(Context context, MyCursorCardAdapter adapter) {
            super(context, R.layout.carddemo_cursor_inner_content);
            this.adapter = adapter;
        }

        /**
         * Runs when the card's inner view is set up. The checkbox state comes from checkboxticked
         * rather than from the view, and every listener is attached again on each call.
         */
        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {
            final CheckBox mCheckBox = (CheckBox)parent.findViewById(R.id.checkBox6); // the checkbox object
            mCheckBox.setText(checkboxtext);
            mCheckBox.setChecked(checkboxticked);

            // Tapping the chevron expands or collapses the CustomExpandCard that getCardFromCursor
            // attached, and the chevron is not highlighted.
            ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);
            ViewToClickToExpand viewToClickToExpand =
                    ViewToClickToExpand.builder()
                            .highlightView(false)
                            .setupView(chevron);
            setViewToClickToExpand(viewToClickToExpand);

            ImageButton removeButton = (ImageButton)view.findViewById(R.id.removecorrect);

            // The action buttons and the checkbox listener are all wired only when the remove
            // button exists in the inflated view.
            if (removeButton != null){
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs a remove event whose action is the item name.
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                            .setCategory("remove")
                            .setAction(checkboxtext)
                            .setLabel("remove")
                            .build());
                        // Deletes the provider row whose _id is this card's id.
                        adapter.removeCard(MyCursorCard.this);
                        Toast.makeText(getContext(), "Item Deleted, please click on Add (+) to add item again", Toast.LENGTH_LONG).show();
                    }
                });

                final ImageButton shopButton = (ImageButton)view.findViewById(R.id.shopcorrect);
                // With no GLOBAL_ID the shop and info buttons are hidden, though their listeners
                // are still attached below.
                if (EbayDriver.GLOBAL_ID == null) {

                    shopButton.setVisibility(View.GONE);
                }
                shopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        // The item text and the tab choice go through static fields rather than
                        // intent extras, so both are set before startActivity.
                        MainActivity.textfromlist = checkboxtext;
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                            .setCategory("shop button")
                            .setAction(MainActivity.textfromlist)
                            .setLabel("shop button")
                            .build());

                        ShopTabActivity.tabchoice = "shop";
                        Intent intent = new Intent(getActivity(),
                                ShopTabActivity.class);
                        startActivity(intent);
                    }
                });

                final ImageButton infoButton = (ImageButton)view.findViewById(R.id.infocorrect);
                if (EbayDriver.GLOBAL_ID == null) {

                    infoButton.setVisibility(View.GONE);
                }
                infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        MainActivity.textfromlist = checkboxtext;
                        // Same handoff as the shop button but with tabchoice "info", and this
                        // button sends no analytics event.
                        ShopTabActivity.tabchoice = "info";

                        Intent intent = new Intent(getActivity(),
                                ShopTabActivity.class);
                        startActivity(intent);
                    }
                });

                final ImageButton reminderButton = (ImageButton)view.findViewById(R.id.remindercorrect);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                            .setCategory("reminder")
                            .setAction(checkboxtext)
                            .setLabel("reminder")
                            .build());
                        // The picker opens on today's date. Calendar's month is zero-based, which
                        // is what DatePickerDialog expects as well.
                        final Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH);
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        System.out.println("the selected "+mDay);
                        // The listener receives the item name now, so the reminder text is fixed
                        // when the dialog opens.
                        final DatePickerDialog dialog = new DatePickerDialog(getActivity(), new mDateSetListener(checkboxtext,scheduleClient), mYear, mMonth ,mDay);
                        dialog.setTitle("Add reminder for this item in your phone calendar");
                        // Cancel only dismisses the dialog and does not set a date.
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });


                // Rewrites only the first character of the stored checkbox value and keeps the
                // rest, e.g. "n1" becomes "y1" when ticked.
                mCheckBox.setOnClickListener(new View.OnClickListener() { // check box listener
                    @Override
                    public void onClick(View v) {
                        if(mCheckBox.isChecked()) {

                            String  yes = "y"; // concatenating y to the start of data field
                            String updatetext = checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
                            updatetext = yes + updatetext ;
                            ContentValues values = new ContentValues();
                            values.put("checkbox",updatetext);

                            // Matches this card's row on its _id, the card id.
                            String where = "_id=?"; // it will be like "where _id=?"
                            String[] selectionargs = {MyCursorCard.this.getId()};
                            Uri uri = CardCursorContract.CardCursor.CONTENT_URI;

                            // Only the checkbox column of that one row changes. The card's own
                            // fields keep their loaded values.
                            getActivity().getContentResolver().update(uri,values,where,selectionargs);
                        }

                        else{ // if not checked
                            // Same rewrite with 'n' when unticked, e.g. "y1" becomes "n1".
                            String no = "n";
                            String updatetext = checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
                            updatetext = no + updatetext;
                            ContentValues values = new ContentValues();
                            values.put("checkbox",updatetext);

                            String where = "_id=?"; // it will be like "where _id=?"
                            String[] selectionargs = {MyCursorCard.this.getId()};
                            Uri uri = CardCursorContract.CardCursor.CONTENT_URI;

                            getActivity().getContentResolver().update(uri,values,where,selectionargs);

                        }
                    }
                });
            }

        }
    }

    /**
     * Date picker callback that carries the item name and turns the chosen day into a one-hour
     * calendar event with an alert.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {

        String message;
        private ScheduleClient scheduleClient;

        public mDateSetListener(String message,ScheduleClient scheduleClient) {
            super();
            this.message = message;
            this.scheduleClient = scheduleClient;
        }

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // On some platform versions onDateSet can also fire when the dialog stops. Acting only
            // while the picker is shown keeps that extra call from adding a second event.
            if (view.isShown()) {

                Calendar c = Calendar.getInstance();
                // set changes only the date fields and keeps the current time of day, so a date
                // picked at 14:30 gives an event starting at 14:30 on that day.
                c.set(year, monthOfYear, dayOfMonth);

                Long startMillis = c.getTimeInMillis();

                ContentValues event = new ContentValues();
                // The event goes into calendar id 1. A timed event with no end time needs a
                // DURATION, and PT1H is a one-hour duration in RFC 5545 form.
                event.put(Events.CALENDAR_ID, 1);
                event.put(Events.TITLE, "baby checklist "+message);
                event.put(Events.DESCRIPTION, "buy "+message);
                event.put(Events.DTSTART, startMillis);
                event.put(Events.DURATION, "PT1H");
                event.put(Events.ALL_DAY, 0);   // 0 for false, 1 for true
                event.put(Events.HAS_ALARM, 1); // 0 for false, 1 for true
                // The calendar provider requires an event time zone. The device default is used,
                // the same zone Calendar.getInstance used for startMillis.
                String timeZone = TimeZone.getDefault().getID();
                event.put(Events.EVENT_TIMEZONE, timeZone);

                Uri baseUri;
                // The provider authority depends on the platform level: API 8 and newer use
                // com.android.calendar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    baseUri = Uri.parse("content://com.android.calendar/events");
                } else {
                    baseUri = Uri.parse("content://calendar/events");
                }

                Uri uri = getActivity().getContentResolver().insert(baseUri, event);
                // insert returns null if the provider rejects the event; then no reminder is
                // added.
                if (uri == null) {
                    Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG).show();
                    return;
                }
                // The new event's id is the last path segment of the returned URI, e.g.
                // .../events/42 gives 42.
                long eventID = Long.parseLong(uri.getLastPathSegment());



                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues();
                // The alert fires 15 minutes before the event start.
                values.put(Reminders.MINUTES, 15);
                values.put(Reminders.EVENT_ID, eventID);
                values.put(Reminders.METHOD, Reminders.METHOD_ALERT);
                // A failed reminder insert is only printed. The event stays, and the success toast
                // below still shows.
                try{
                    cr.insert(Reminders.CONTENT_URI, values);
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }

                Toast.makeText(getActivity(), "Reminder Added to Phone Calendar", Toast.LENGTH_LONG).show();




            }
        }
    }

    /**
     * Maps each cursor row to a card, and the loader callbacks swap the cursors it reads.
     */
    public class MyCursorCardAdapter extends CardCursorAdapter {
        CustomCard c;
        CustomExpandCard expand=null;
        CardHeader header;
        int flag =0;
        public MyCursorCardAdapter(Context context) {
            super(context);

        }

        /**
         * Picks the card by the row's name. "ebay shopping options" with GLOBAL_ID "EBAY-US" gives
         * a linked shopping card, the same name under any other GLOBAL_ID gives a static tip card,
         * and any other name gives a checkable MyCursorCard.
         */
        @Override
        protected Card getCardFromCursor(Cursor cursor) {
            Card result;
            if(cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("ebay shopping options") && "EBAY-US".equals(EbayDriver.GLOBAL_ID)) {
                result = new Card(super.getContext());

                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Baby Shopping");
                result.addCardHeader(h);


                result.setBackgroundResourceId(R.drawable.babyshopebay);

                result.setTitle("Click here for viewing baby shopping options on ebay");
                // Opens the fixed link in a browser through ACTION_VIEW and logs the click first.
                result.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        String urlstring = "http://rover.ebay.com/rover/1/711-53200-19255-0/1?icep_ff3=9&pub=YOUR_PUB_ID&toolid=10001&campid=YOUR_CAMPAIGN_ID&customid=card+banner&icep_uq=baby+shop&icep_sellerId=&icep_ex_kw=&icep_sortBy=12&icep_catId=2984&icep_minPrice=&icep_maxPrice=&ipn=psmain&icep_vectorid=229466&kwid=902099&mtid=824&kw=lg\">baby shopping deals on ebay</a><img style=\"text-decoration:none;border:0;padding:0;margin:0;\" src=\"http://rover.ebay.com/roverimp/1/711-53200-19255-0/1?ff3=9&pub=YOUR_PUB_ID&toolid=10001&campid=YOUR_CAMPAIGN_ID&customid=card+banner&uq=baby+shop&mpt=[CACHEBUSTER]";

                        Uri uriUrl = Uri.parse(urlstring);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                                uriUrl);
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                            .setCategory("ebay us direct link")
                            .setAction("ebay us direct link")
                            .setLabel("ebay us direct link")
                            .build());
                        startActivity(launchBrowser);
                    }
                });
            }
            else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("ebay shopping options")){
                result = new Card(super.getContext());

                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Baby Tip");
                result.addCardHeader(h);


                result.setBackgroundResourceId(R.drawable.babyshopebay);

                result.setTitle("Make sure your baby is not too hot or too cold when in the car seat. Take a few toys as well which can be attached to the car seat.");
                result.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {

                    }
                });
            }
            else{
                // Each plain row gets a new card and a new expand area. The expand field keeps
                // only the most recently created one.
                MyCursorCard cursorCard = new MyCursorCard(super.getContext(), this);
                result = cursorCard;

                setCardFromCursor(cursorCard, cursor);

                cursorCard.addCardHeader(header);


                //Create Expand and add it to Card
                expand = new CustomExpandCard(super.getContext());
                //Add Expand
                cursorCard.addCardExpand(expand);
            }

            return result;
        }

        private void setNormalCardFromCursor(Card card, Cursor cursor) {
            CardHeader h = new CardHeader(super.getContext());
            h.setTitle("Mom knows whats best");
            card.addCardHeader(h);

            card.setBackgroundResourceId(R.drawable.babyclean);

            card.setTitle("Click here for your baby shopping needs");
            card.setOnClickListener(new Card.OnCardClickListener() {
                @Override
                public void onClick(Card card, View view) {
                    Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Copies one row into the card: the tick state from the checkbox column, then either the
         * fixed "rere" content or the item name as title and checkbox text, and the row _id as the
         * card id.
         */
        private void setCardFromCursor(MyCursorCard card, Cursor cursor) {
            String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);

            // Only a first character of 'y' means ticked, so "n1" or any other first character
            // leaves the box clear. The stored value must be non-empty for charAt(0).
            if (checkboxval.charAt(0)=='y') {
                card.checkboxticked=true;
            }
            else{
                card.checkboxticked=false;
            }
            // The whole value is kept so the checkbox listener can swap just its first character.
            card.checkboxdatafield = checkboxval;



            // "rere" rows get fixed text and no checkbox text; the remove button on them deletes
            // their own row by _id.
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) { // special placeholder card
                card.mainTitle = "Mom know what is best for the baby";
                card.secondaryTitle = "click here for your baby shopping needs";
                card.mainHeader = "";

                // The _id becomes the card id as a string, which removeCard and the tick update
                // use in their _id=? filters.
                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");
                card.setBackgroundResourceId(R.drawable.babyclean);

                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });


            }
            else {
                card.setBackgroundResourceId(R.color.white);

                card.checkboxtext=cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
                card.setTitle(card.checkboxtext);
                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");
                // Tapping the card opens ShopTabActivity with the card title as the item text and
                // tabchoice "shop", the same handoff as the shop button, and logs a card click.
                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(getActivity(),
                                ShopTabActivity.class);
                        MainActivity.textfromlist = card.getTitle();
                        ShopTabActivity.tabchoice = "shop";
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                            .setCategory("card click")
                            .setAction(MainActivity.textfromlist)
                            .setLabel("card click button")
                            .build());
                        startActivity(intent);
                    }
                });

                // With no GLOBAL_ID the card is not clickable, in line with the hidden shop and
                // info buttons.
                if (EbayDriver.GLOBAL_ID == null) {
                    card.setClickable(false);
                }
            }



        }

        /**
         * Inserts a row named "new item" with amount 0 under the group named by the selected
         * action bar tab. Its checkbox value "y1" makes it start ticked.
         */
        private void saveData() {



            String name ="new item";
            int amount = 0;
            String grouping = MainActivity.actionBar.getSelectedTab().getText().toString();
            String checkbox="y1";
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("amount", amount);
            values.put("grouping", grouping);
            values.put("checkbox", checkbox);
            getActivity().getContentResolver().insert(
                    CardCursorContract.BASE_CONTENT_URI, values);

            mAdapter.notifyDataSetChanged();


        }


        /**
         * Deletes the provider row whose _id equals the card id. notifyDataSetChanged only redraws
         * from the current cursor and does not query again.
         */
        protected void removeCard(BaseCard card) {
            ContentResolver resolver = getActivity().getContentResolver();
            String where = "_id = ? ";
            String selectionArgs[] = {card.getId()};
            resolver.delete(CardCursorContract.CardCursor.CONTENT_URI,where,selectionArgs);

            mAdapter.notifyDataSetChanged();

        }

    }

}
