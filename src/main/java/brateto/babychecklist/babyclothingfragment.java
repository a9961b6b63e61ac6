/*
 * Lists the checklist rows whose grouping equals the static sel value, read from the card content
 * provider through a cursor loader, and shows each row as an expandable card under a half-screen
 * blank header. onCreateView builds the list and adapter and restarts loader 0; onCreateLoader
 * runs the query; onLoadFinished swaps the cursor into MyCursorCardAdapter, which builds one card
 * per row. Card controls write back to the same provider: the checkbox rewrites the row's checkbox
 * column and remove deletes the row by _id. The shop and info actions pass the item text through
 * static fields of other activities. The reminder action opens a date picker whose listener adds a
 * calendar event and an alert.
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
import android.provider.CalendarContract;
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
import java.util.List;
import java.util.TimeZone;

/**
 * Fragment showing the checklist items of the selected grouping as cards in a
 * {@link it.gmariotti.cardslib.library.view.CardListView}, loaded through a cursor.
 */
public class babyclothingfragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {



    public static int fl = 0;
    private ListView mList;
    MyCursorCardAdapter mAdapter;
    /**
     * Grouping value used as the only selection argument in onCreateLoader. It is read when the
     * loader is created, so it must be set before the view is built, and a later change takes
     * effect only when the loader is restarted.
     */
    public static String sel ;
    public static String name;
    public static int i = 0;
    CardListView listView;
    private ImageView mNormalImage;
    private float alpha;
    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    public static double lat;
    public static double lon;
    private View headerView;
    /**
     * Static and reassigned in onCreateView to half the display height, so the 500 default only
     * stands until the first view is created.
     */
    private static int TOP_HEIGHT = 500;
    private Switch mSwitch;
    Bitmap image, newImg, bmpBlurred;
    WebView mWvPlaceDetails;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each call restarts loader 0 rather than reusing an existing one, so the query always
        // runs again with the current sel when the view is recreated.
        View rootView = inflater.inflate(R.layout.demo_fragment_native_list_cursor, container, false);


        mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);
        List<Card> cards = new ArrayList<Card>();
        mAdapter = new MyCursorCardAdapter(getActivity());
        headerView = new View(getActivity());
        int screenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // empty header spacer covering half of the screen above the cards
        TOP_HEIGHT = height / 2;
        // With a display 1920 pixels tall, TOP_HEIGHT is 960, so the first card starts 960 pixels
        // below the top of the list and the image behind shows through the blank header.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));

        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);

        if (listView != null) {
            // The header is added before setAdapter, which is the order ListView requires on older
            // Android versions.
            listView.addHeaderView(headerView);
            listView.setAdapter(mAdapter);
        }

        LoaderManager loaderManager = getLoaderManager();
        loaderManager.restartLoader(0, null, this);

        String[] deactivatedValues = getResources().getStringArray(R.array.list_content);




        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, final int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // Sets the image's top to half of the header's current top on every scroll
                // callback, so the image moves at half the list's speed. Example: a header
                // scrolled up to top -400 puts the image top at -200.
                mNormalImage.setTop(headerView.getTop() / 2);
            }
        });

        return rootView;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = "grouping=?"; // whereClause. use the selection argument ? to represent the column value
        String[] selectionargs = {sel};


        // Selects every ALL_PROJECTION column of rows whose grouping matches sel, ordered by
        // ascending _id, so cards appear in _id order.
        Loader<Cursor> loader = new CursorLoader(getActivity(), CardCursorContract.CardCursor.CONTENT_URI, CardCursorContract.CardCursor.ALL_PROJECTION, selection, selectionargs, "_id ASC");
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The cursor is handed over only while the fragment is attached; card click handlers and
        // removeCard call getActivity().
        if (getActivity() != null) {
            mAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the adapter's cursor when the loader resets, so the list stops reading from the
        // released cursor.
        mAdapter.swapCursor(null);
    }



    /**
     * Card for one ordinary checklist row. setCardFromCursor fills checkboxtext, checkboxticked,
     * checkboxdatafield and the card id before the library calls setupInnerViewElements to bind
     * them to views.
     */
    public class MyCursorCard extends Card {
        String mainTitle, mainHeader, secondaryTitle;
        String checkboxtext, checkboxdatafield;
        /**
         * Boxed, and unboxed by setChecked in setupInnerViewElements, so setCardFromCursor must
         * assign it before the card is displayed.
         */
        Boolean checkboxticked;
        private ScheduleClient scheduleClient;
        MyCursorCardAdapter adapter;
        public String getCheckboxtext() {
            return checkboxtext;
        }

        public void setCheckboxtext(String checkboxtext) {
            this.checkboxtext = checkboxtext;
        }

        int resourceIdThumb;
        int fl = 0;

        public MyCursorCard(Context context, MyCursorCardAdapter adapter) {
            // Uses the inner content layout holding the checkbox and buttons; the adapter
            // reference lets the remove button delete this card's row.
            super(context, R.layout.carddemo_cursor_inner_content);
            this.adapter = adapter;

        }

        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {
            // Runs each time the library binds the card's inner layout, so the listeners below are
            // created again on each bind. The checkbox is looked up in parent, the buttons in
            // view, and the chevron becomes the only control that expands the card.
            final CheckBox mCheckBox = (CheckBox) parent.findViewById(R.id.checkBox6);
            mCheckBox.setText(checkboxtext);
            mCheckBox.setChecked(checkboxticked);
            ImageButton chevron =(ImageButton)view.findViewById(R.id.chevron);
            ViewToClickToExpand viewToClickToExpand = ViewToClickToExpand.builder().highlightView(false).setupView(chevron);
            setViewToClickToExpand(viewToClickToExpand);

            ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);
            // The remove, shop, info and reminder buttons and the checkbox listener are all
            // attached inside this check, so a layout without removecorrect shows the ticked state
            // but never writes changes back.
            if (removeButton != null) {
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        // Records an analytics event named after the item, then deletes the row
                        // through the adapter using this card's id, which is the row's _id.
                        t.send(new HitBuilders.EventBuilder().setCategory("remove").setAction(checkboxtext).setLabel("remove").build());
                        adapter.removeCard(MyCursorCard.this);
                        Toast.makeText(MyCursorCard.this.getContext(), "Item Deleted, please click on Add (+) to add item again", Toast.LENGTH_LONG).show();

                    }
                });

                final ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);
                // The shop and info buttons are hidden while EbayDriver.GLOBAL_ID is null; their
                // listeners are attached either way.
                if (EbayDriver.GLOBAL_ID == null) shopButton.setVisibility(View.GONE);
                shopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Toast.makeText(MyCursorCard.this.getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

                        // The item text and tab choice are passed through static fields instead of
                        // intent extras. Both are assigned before startActivity, so they hold this
                        // card's values when the new activity starts.
                        MainActivity.textfromlist = MyCursorCard.this.checkboxtext;
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder().setCategory("shop button").setAction(MainActivity.textfromlist).setLabel("shop button").build());
                        ShopTabActivity.tabchoice = "shop";
                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);
                        startActivity(intent);
                    }
                });

                final ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);
                if (EbayDriver.GLOBAL_ID == null) infoButton.setVisibility(View.GONE);
                infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Toast.makeText(MyCursorCard.this.getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

                        MainActivity.textfromlist = MyCursorCard.this.checkboxtext;
                        // Same path as the shop button but selects the info tab and sends no
                        // analytics event.
                        ShopTabActivity.tabchoice = "info";
                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);
                        startActivity(intent);
                    }
                });

                ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder().setCategory("reminder").setAction(checkboxtext).setLabel("reminder").build());

                        // The picker opens on today's date. Calendar.MONTH and DatePickerDialog
                        // both count months from zero, so the value passes straight through; 5
                        // March gives mMonth 2.
                        Calendar c = Calendar.getInstance();
                        final int mYear = c.get(Calendar.YEAR);
                        final int mMonth = c.get(Calendar.MONTH);
                        final int mDay = c.get(Calendar.DAY_OF_MONTH);
                        System.out.println("the selected "+mDay);

                        // The listener receives the item text, which becomes the calendar event's
                        // title and description.
                        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new mDateSetListener(checkboxtext,scheduleClient), mYear, mMonth, mDay);
                        dialog.setTitle("Add reminder for this item in your phone calendar");
                        // Cancel only dismisses the dialog; no event is created.
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();

                                    }
                                });
                        dialog.show();
                    }
                });



                // The stored value is rebuilt by keeping everything after its first character and
                // prefixing y or n. Example: stored "n1" becomes "y1" when ticked and "n1" again
                // when unticked. The stored value must be at least one character long, as
                // setCardFromCursor already reads its first character.
                mCheckBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // the first character of the stored value holds the ticked state ('y' or 'n')
                        if (mCheckBox.isChecked()) {

                            String yes = "y";
                            CharSequence updatetext = checkboxdatafield.subSequence(1, checkboxdatafield.length());
                            updatetext = yes + updatetext;
                            ContentValues values = new ContentValues();
                            values.put("checkbox", updatetext.toString());


                            // The row is matched on its _id, the card id.
                            String selection = "_id=?";
                            // The card id was set from the row's _id in setCardFromCursor, so
                            // exactly that row is updated.
                            String[] selectionargs = {MyCursorCard.this.getId()};


                            getActivity().getContentResolver().update(
                                    CardCursorContract.CardCursor.CONTENT_URI,
                                    values,                      // the columns to update
                                    selection,                    // the column to select on
                                    selectionargs                      // the value to compare to
                            );

                        }
                        else{

                            String no = "n";
                            // Unticked branch, the same rewrite with "n" as the prefix.
                            CharSequence updatetext1 = checkboxdatafield.subSequence(1, checkboxdatafield.length());
                            updatetext1 = no + updatetext1;

                            ContentValues values1 = new ContentValues();
                            values1.put("checkbox", updatetext1.toString());

                            String selection1 = "_id=?";
                            String[] selectionargs1 = {MyCursorCard.this.getId()};

                            getActivity().getContentResolver().update(
                                    CardCursorContract.CardCursor.CONTENT_URI,
                                    values1,                      // the columns to update
                                    selection1,                    // the column to select on
                                    selectionargs1                      // the value to compare to
                            );

                        }
                    }
                });
            }
        }

    }

    /**
     * Builds one card per cursor row. Rows named "baby muslin cloth" or "formula milk" become
     * plain Cards with a fixed header, background and title. Every other row becomes a
     * MyCursorCard with the header field and a newly created CustomExpandCard.
     */
    public class MyCursorCardAdapter extends CardCursorAdapter {
        CustomCard c;
        CardHeader header;
        CustomExpandCard expand=null;
        int flag=0;

        public MyCursorCardAdapter(Context context) {
            super(context);

        }

        @Override
        protected Card getCardFromCursor(Cursor cursor) {
            Card result;
            // Calls equals on the name column value, so the name must not be null for any row.
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("baby muslin cloth")) {
                result = new Card(super.getContext());
                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Mom knows whats best");
                result.addCardHeader(h);
                result.setBackgroundResourceId(R.drawable.babyclean);
                result.setTitle("Click here for your baby shopping needs");
                result.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("formula milk")) {
                    result = new Card(super.getContext());
                    CardHeader h = new CardHeader(super.getContext());
                    h.setTitle("Avoid Alcohol during pregnancy");
                    result.addCardHeader(h);
                    result.setBackgroundResourceId(R.drawable.babyclean);
                    result.setTitle("Your baby will be affected");
                result.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            else {
                // Only cards from this branch carry a checkbox, a row id and the remove, shop,
                // info and reminder controls; the two fixed-name cards have no id.
                MyCursorCard myCard = new MyCursorCard(super.getContext(), this);
                result = myCard;

                setCardFromCursor(myCard, cursor);

                myCard.addCardHeader(header);

                // A new expand area is made for each card; the expand field keeps only the most
                // recently created one.
                expand = new CustomExpandCard(super.getContext());
                myCard.addCardExpand(expand);


            }
            return result;
        }

        /**
         * Gives a card the same header, background, title and click toast as the "baby muslin
         * cloth" branch; the cursor argument is not read.
         */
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


        private void setCardFromCursor(MyCursorCard card, Cursor cursor) {

            // The first character of the stored value decides the ticked state: "y3" gives true,
            // and any other first character, "n" included, gives false. An empty value would fail
            // at charAt(0).
            String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
if(checkboxval.charAt(0)=='y'){card.checkboxticked = true;}
else {card.checkboxticked = false;}
            // Keep the raw stored value so the checkbox click handler can rewrite its first
            // character.
            card.checkboxdatafield = checkboxval;

            // A row named "rere" gets fixed texts and the same background and toast as the
            // fixed-name cards. It leaves checkboxtext unset, so its checkbox and reminder carry
            // no item text.
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {

                card.mainTitle = "Mom know what is best for the baby";
                card.secondaryTitle = "click here for your baby shopping needs";
                card.mainHeader = "";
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
                // For every other row the name becomes both the checkbox text and the card title.
                // The _id becomes the card id that the checkbox update and removeCard match on.
                card.setBackgroundResourceId(R.color.white);
                card.checkboxtext = cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
                card.setTitle(card.checkboxtext);
                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");

                // Clicking the card body takes the same path as the shop button, using the title
                // as the item text and logging a "card click" event.
                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {

                        Toast.makeText(getContext(),"Baby Stuff Loading...",Toast.LENGTH_SHORT).show();

                        Intent intent=new Intent(getActivity(),ShopTabActivity.class);

                        MainActivity.textfromlist=card.getTitle();

                        ShopTabActivity.tabchoice="shop";

                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder().setCategory("card click").setAction(MainActivity.textfromlist).setLabel("card click button").build());

                        startActivity(intent);

                    }
                });

                // Cards cannot be clicked while EbayDriver.GLOBAL_ID is null, matching the hidden
                // shop and info buttons.
                if (EbayDriver.GLOBAL_ID == null)card.setClickable(false);

            }
        }

        /**
         * Inserts a default row: name "new item", amount 0, grouping taken from the selected
         * action bar tab's text, and checkbox "y1", so it starts ticked.
         */
        private void saveData() {
            String name = "new item";
            int amount = 0;
            String grouping = MainActivity.actionBar.getSelectedTab().getText().toString();
            String checkbox = "y1";

            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("amount", amount);
            values.put("grouping", grouping);
            values.put("checkbox", checkbox);

            // add to DB
            babyclothingfragment.this.getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI,
                    values);
            // notifyDataSetChanged redraws from the current cursor only; the new row shows once a
            // fresh cursor reaches onLoadFinished.
            babyclothingfragment.this.mAdapter.notifyDataSetChanged();
        }

        protected void removeCard(BaseCard card) {

                // _ID is the column name of our projection (index 0) that you get row number from
                ContentResolver resolver = babyclothingfragment.this.getActivity().getContentResolver();
                // Deletes by the card id set in setCardFromCursor, the row's _id.
                resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ",
                        new String[]{card.getId()});
                // As in saveData, the list loses the deleted card only when a new cursor arrives
                // through the loader.
                babyclothingfragment.this.mAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Date callback for the reminder dialog, holding the item text. For a picked date it inserts a
     * one-hour event into calendar 1 and then an alert on that event.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
        String message;
        private ScheduleClient scheduleClient;
        public mDateSetListener(String message,ScheduleClient scheduleClient){
            this.message = message;
            this.scheduleClient = scheduleClient;
        }
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // All work, including the success toast, happens only when the picker view is shown.
            if (view.isShown()) {


            Calendar c = Calendar.getInstance();
            // Only the date is replaced, so the event keeps the current time of day. A reminder
            // set at 14:30 for 10 June starts at 14:30 on 10 June.
            c.set(year, monthOfYear, dayOfMonth);
            Long startMillis = c.getTimeInMillis();
                ContentValues event = new ContentValues();
                event.put(CalendarContract.Events.CALENDAR_ID, 1);
                event.put(CalendarContract.Events.TITLE, "baby checklist "+message);
                event.put(CalendarContract.Events.DESCRIPTION, "buy "+message);
                event.put(CalendarContract.Events.DTSTART, startMillis);
                // The event length is given as a duration of one hour, and no end time is set.
                event.put(CalendarContract.Events.DURATION, "PT1H");

                event.put(CalendarContract.Events.ALL_DAY, 0);   // 0 for false, 1 for true
                event.put(CalendarContract.Events.HAS_ALARM, 1); // 0 for false, 1 for true
                String timeZone = TimeZone.getDefault().getID();
                event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);

                Uri baseUri;
                // From Froyo on the calendar provider is reached through the com.android.calendar
                // authority; older systems use the calendar authority.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    baseUri = Uri.parse("content://com.android.calendar/events");
                } else {
                    baseUri = Uri.parse("content://calendar/events");
                }

                Uri uri = getActivity().getContentResolver().insert(baseUri, event);
                // A null uri from a failed insert means no event, so no reminder is added.
                if (uri == null) {
                    Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG).show();
                    return;
                }
                // The new event's id is the last path segment of the returned uri.
                long eventID = Long.parseLong(uri.getLastPathSegment());

                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues();
                // Adds an alert 15 minutes before the event starts. A failed insert only prints
                // its stack trace, and the success toast is still shown.
                values.put(CalendarContract.Reminders.MINUTES, 15);
                values.put(CalendarContract.Reminders.EVENT_ID, eventID);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                try {
                    cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            // Shown whenever the event insert returned a uri, whether or not the alert insert
            // succeeded.
            Toast.makeText(getActivity(),"Reminder Added to Phone Calendar",Toast.LENGTH_LONG).show();
        }
        }
    }





}
