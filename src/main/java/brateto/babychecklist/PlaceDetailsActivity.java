/*
 * Loads the rows of one checklist group from the card content provider through a cursor loader
 * filtered on the static sel, and shows each row as a card below a half-screen header.
 * onCreateView builds the adapter and list, then restarts loader 0. onLoadFinished and
 * onLoaderReset swap cursors into the adapter, whose getCardFromCursor turns each row into a card.
 * The buttons on an ordinary card write back to the provider (tick, delete), or open
 * ShopTabActivity after setting the static MainActivity.textfromlist and
 * ShopTabActivity.tabchoice. They can also open a date picker whose listener adds a calendar event
 * with a reminder.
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
import java.util.TimeZone;

/*
 * This fragment shows the items of one checklist group
 * it allows the user to view and modify items in the checklist
 * also the user can add calendar reminders
 * the card adapter and card classes created here are responsible for the card display of the list
 */

public class PlaceDetailsActivity extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    WebView mWvPlaceDetails;
    Bitmap image;
    Bitmap bmpBlurred;
    Bitmap newImg;
    public static int fl = 0;
    public static int i = 0;
    /**
     * Header height in pixels; onCreateView replaces it with half the screen height before the
     * header is sized.
     */
    private static int TOP_HEIGHT = 500;
    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    private View headerView;
    private ImageView mNormalImage;

    private ImageView mBlurredImage;

    public static double lat,lon;

    private Switch mSwitch;
    private float alpha;
    CardListView listView;
    MyCursorCardAdapter mAdapter;
    /**
     * sel is the grouping value the loader filters on; onCreateLoader reads it when the query is
     * built, so it must be set before the loader is created or restarted.
     */
    public static String sel,name;
    private ListView mList;


    /**
     * onCreateView() method
     * This method holds all the code neccessary to get the ListView setup
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View rootView = inflater.inflate(R.layout.demo_fragment_native_list_cursor,
                container, false);
        mNormalImage = (ImageView)rootView.findViewById(R.id.normal_image);

        ArrayList<Card> cards = new ArrayList<>();
        mAdapter = new MyCursorCardAdapter(getActivity());

        // A blank view added as the list's first row; its height reserves the top of the list, and
        // its position drives the header image in the scroll listener.
        headerView = new View(getActivity());
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        DisplayMetrics metrics = ((getActivity()).getResources().getDisplayMetrics());
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;



        // The header takes half of the screen height
        TOP_HEIGHT = height/2;
        // A list header needs AbsListView.LayoutParams, the list's own params type. Example: on a
        // 1920-pixel-tall display TOP_HEIGHT is 960, so the first card starts 960 pixels down.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));
        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);
        // The header is added before the adapter is set; on older platform versions a header added
        // after setAdapter is not supported.
        if (listView!=null){
            listView.addHeaderView(headerView);
            listView.setAdapter(mAdapter);


        }



        // set the cursor loader here
        getLoaderManager().restartLoader(0, null, this);


        String[] names = getResources().getStringArray(R.array.list_content);



        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // headerView.getTop() goes from 0 to negative values as the list scrolls up, and the
            // image follows at half that. Example: after 300 pixels of scroll the header top is
            // -300 and the image top is -150.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Move the header image at half the scroll speed
                mNormalImage.setTop(headerView.getTop()/2);
            }
        });
        return rootView;
    }

    /**
     * onCreateLoader() method
     * handles the creation of the card cursor loaders
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only rows whose grouping column equals sel are returned, ordered by _id ascending so
        // cards keep the order in which rows were inserted.
        String[] selectionargs={sel};
        String where="grouping=?";
        Loader<Cursor> loader = new CursorLoader(getActivity(),
                CardCursorContract.CardCursor.CONTENT_URI, CardCursorContract.CardCursor.ALL_PROJECTION, where, selectionargs,
                "_id ASC");
        return loader;
    }

    /**
     * onLoadFinished() method
     * loads the data for the adapter
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Loads can finish after the fragment is detached; then getActivity() is null and the
        // cursor is not handed to the adapter.
        if (getActivity() != null) {
            mAdapter.swapCursor(data);
        }
    }


    /**
     * onLoaderReset() method
     * resets the onLoader
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Swapping in null drops the adapter's hold on the old cursor before the loader closes it.
        mAdapter.swapCursor(null);
    }


    /**
     * MyCursorCard class
     * this is the card class
     */
    public class MyCursorCard extends Card {
        String mainTitle;
        String secondaryTitle;
        int resourceIdThumb;
        String mainHeader;
        /**
         * Boxed flag set by setCardFromCursor from the first character of the checkbox column;
         * setupInnerViewElements unboxes it, so it must be set before the card is shown.
         */
        Boolean checkboxticked;
        String checkboxtext;
        /**
         * Holds the row's raw checkbox column: a leading y or n flag followed by the rest of the
         * value.
         */
        String checkboxdatafield;
        /**
         * The adapter that built this card; the remove button deletes this card's row through it.
         */
        MyCursorCardAdapter adapter;
        int fl = 0;

        private ScheduleClient scheduleClient;



        public String getCheckboxtext() {
            return checkboxtext;
        }

        public void setCheckboxtext(String checkboxtext) {
            this.checkboxtext = checkboxtext;
        }

        /**
         * Uses the inner content layout, in which setupInnerViewElements looks up the checkbox and
         * the action buttons.
         */
        public MyCursorCard(Context context, MyCursorCardAdapter adapter) {
            //Use inner layout
            super(context, R.layout.carddemo_cursor_inner_content);
            this.adapter = adapter;

        }

        /**
         * setupInnerViewElements() method
         * this handles all on click events for the card
         */
        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {
            //Retrieve elements
            final CheckBox mCheckBox = (CheckBox) parent.findViewById(R.id.checkBox6);
            // setChecked here does not fire the click listener set below, which reacts only to
            // user clicks, so showing a card never writes to the provider.
            mCheckBox.setText(checkboxtext);
            mCheckBox.setChecked(checkboxticked);
            ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);

            // Expansion is bound to the chevron alone, so a tap elsewhere on the card still
            // reaches the card click listener set in setCardFromCursor.
            final ViewToClickToExpand viewToClickToExpand = ViewToClickToExpand.builder()
                    .highlightView(false)
                    .setupView(chevron);
            setViewToClickToExpand(viewToClickToExpand);
            ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);

            // The remove, shop, info, reminder and checkbox listeners are all attached inside this
            // check, so none of them is wired when the layout has no remove button.
            if (removeButton != null) {
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                                .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        // The event action is this card's item.
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("remove")
                                .setAction(checkboxtext)
                                .setLabel("remove")
                                .build());
                        // Deletes this card's row by its id. Because adapter.removeCard calls
                        // notifyDataSetChanged, the list updates once the loader delivers its new
                        // cursor.
                        adapter.removeCard(MyCursorCard.this);
                        Toast.makeText(getContext(), "Item Deleted, please click on Add (+) to add item again", Toast.LENGTH_LONG).show();
                    }
                });

                ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);
                 // Without GLOBAL_ID the shop and info buttons are hidden; their listeners are
                 // still attached.
                 if(EbayDriver.GLOBAL_ID==null){
                     shopButton.setVisibility(View.GONE);
                }
                shopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                                .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("shop button")
                                .setAction(checkboxtext)
                                .setLabel("shop button")
                                .build());
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        // ReviewFragment builds its search URL from MainActivity.textfromlist, so
                        // the item text is stored before the activity starts.
                        MainActivity.textfromlist = checkboxtext;
                        ShopTabActivity.tabchoice = "shop";

                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);


                        startActivity(intent);
                    }
                });

                ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);
                if(EbayDriver.GLOBAL_ID==null){
                    infoButton.setVisibility(View.GONE);
                }
                infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        MainActivity.textfromlist = checkboxtext;
                        // Same path as the shop button but opens the "info" tab, and no analytics
                        // event is sent.
                        ShopTabActivity.tabchoice = "info";

                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);

                        startActivity(intent);
                    }
                });


                ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                                .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("reminder")
                                .setAction(checkboxtext)
                                .setLabel("reminder")
                                .build());
                        // The picker opens on today's date taken from the device calendar.
                        final Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH);
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        System.out.println("the selected " + mDay);

                        // A new listener is made on each click and captures this card's item text,
                        // which becomes the event title and description.
                        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new mDateSetListener(checkboxtext, scheduleClient), mYear, mMonth, mDay);
                        dialog.setTitle("Add reminder for this item in your phone calendar");
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();


                    }
                });


                mCheckBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // By the time the click listener runs, the checkbox has already toggled,
                        // so isChecked gives the new state.
                        if (mCheckBox.isChecked()) {

                            String yes = "y";
                            // Only the first character is replaced and the rest of the stored
                            // value is kept. Example: "n7" becomes "y7" when ticked.
                            String updatetext = (checkboxdatafield.subSequence(1, checkboxdatafield.length())).toString();
                            updatetext = yes + updatetext;
                        /*
                        when the box is ticked
                        update the database to y for that cell
                         */
                            ContentValues values = new ContentValues();
                            values.put("checkbox", updatetext);
                            // Matches the row on its _id, the card id.
                            String where = "_id=?";
                            // The card id is the row's _id as a string, set in setCardFromCursor.
                            String[] selectionargs = {MyCursorCard.this.getId()};
                            // The card's own checkboxdatafield is not updated here, but since only
                            // its tail is reused, toggling again still writes the right value.
                            getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI, values, where, selectionargs);
                        } else {
                            String no = "n";
                            // Unticking works the same way: "y7" becomes "n7".
                            String updatetext = (checkboxdatafield.subSequence(1, checkboxdatafield.length())).toString();
                            updatetext = no + updatetext;
                        /*
                        when the box is unticked
                        update the database to n for that cell
                         */

                            ContentValues values = new ContentValues();
                            values.put("checkbox", updatetext);
                            String where = "_id=?";
                            String[] selectionargs = {MyCursorCard.this.getId()};
                            getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI, values, where, selectionargs);
                        }
                    }

                });
            }

        }

    }

    /**
     * MyCursorCardAdapter class
     * this is the cursor adapter that processes all the card items
     */
    public class MyCursorCardAdapter extends CardCursorAdapter {

        CardHeader header;
        CustomCard c;

        /**
         * Holds the expand object of the card built last; each ordinary card gets a fresh instance
         * in getCardFromCursor.
         */
        CustomExpandCard expand = null;

        int flag = 0;

        public MyCursorCardAdapter(Context context) {
            super(context);
        }


        /**
         * getCardFromCursor() method
         * builds the card for the current cursor row
         */
        @Override
        protected Card getCardFromCursor(Cursor cursor) {
            Card card;
            // Rows are matched on their exact name. Each of the two special names gets a plain
            // Card with a fixed header and its own click action, but no checkbox or buttons. Every
            // other row becomes a MyCursorCard.
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("register baby sleep")) {
                card = new Card(super.getContext());
                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Click to subscribe for free baby shopping deals newsletter");
                card.addCardHeader(h);

                card.setBackgroundResourceId(R.drawable.registerback);
                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        EmailActivity dialog = new EmailActivity();
                        // The dialog is shown through the activity's platform fragment manager,
                        // not the support one this fragment uses.
                        dialog.show(getActivity().getFragmentManager(), "dialog");
                    }
                });

            } else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("no toabc alcohol")) {
                card = new Card(super.getContext());
                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Avoid Alcohol during pregnancy");
                card.addCardHeader(h);
                card.setTitle("Your baby will be affected");


                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // setCardFromCursor has to fill the tick flag, raw checkbox value and id before
                // the card is shown or clicked, since the checkbox and delete paths depend on
                // them.
                card = new MyCursorCard(super.getContext(), this);
                setCardFromCursor((MyCursorCard) card, cursor);
                card.addCardHeader(header);
                expand = new CustomExpandCard(super.getContext());
                card.addCardExpand(expand);

            }

            return card;
        }


        /**
         * Gives a card a fixed promotional header, background and title, and a click that only
         * shows a toast.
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

        /**
         *
         * setCardFromCursor() method
         * sets the values of the card from the cursor
         */
        private void setCardFromCursor(final MyCursorCard card, Cursor cursor) {
            // The column holds a one-character flag followed by the rest of the value; 'y' means
            // ticked and any other first character means unticked. The value must be non-empty for
            // charAt(0).
            String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
            if (checkboxval.charAt(0) == 'y') {
                card.checkboxticked = true;

            } else {
                card.checkboxticked = false;
            }
            // The raw value is kept so the checkbox listener can rewrite just the flag.
            card.checkboxdatafield = checkboxval;

            // A row with this name gets fixed titles, an id and a toast on click, but checkboxtext
            // stays unset.
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {
                card.mainTitle = "Mom know what is best for the baby";
                card.secondaryTitle = "click here for your baby shopping needs";
                card.mainHeader = "";
                // Concatenating with an empty string turns the integer _id into the card id string
                // that removeCard and the checkbox update match against.
                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");

                card.setBackgroundResourceId(R.drawable.babyclean);

                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                card.setBackgroundResourceId(R.color.white);
                // The item name serves as both the checkbox label and the card title; a card click
                // passes the title on.
                card.checkboxtext = cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
                card.setTitle(card.checkboxtext);

                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");

                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);
                        // card here is the clicked card handed to the listener, so its title is
                        // the row's item name.
                        MainActivity.textfromlist = card.getTitle();
                        ShopTabActivity.tabchoice = "shop";
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                                .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("card click")
                                .setAction(MainActivity.textfromlist)
                                .setLabel("card click button")
                                .build());
                        startActivity(intent);

                    }
                });

                // Without GLOBAL_ID the card is made not clickable, in line with the hidden shop
                // and info buttons.
                if (EbayDriver.GLOBAL_ID == null) {

                    card.setClickable(false);
                }

            }


        }


        /**
         * saveData() method
         * inserts a placeholder item into the currently selected group
         */
        private void saveData() {
            String name = "new item";
            int amount = 0;
            // The group is the text of MainActivity's selected action bar tab, used unchanged.
            String grouping = MainActivity.actionBar.getSelectedTab().getText().toString();

            // A new placeholder is saved with checkbox "y1", so it shows as ticked.
            String checkbox = "y1";
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("amount", amount);
            values.put("grouping", grouping);
            values.put("checkbox", checkbox);
            getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI, values);
            mAdapter.notifyDataSetChanged();
        }


        /**
         * removeCard() method
         * deletes the card's row from the database
         */
        protected void removeCard(BaseCard card) {
            ContentResolver resolver = getActivity().getContentResolver();


            // Matches the row on _id using the card id string set in setCardFromCursor.
            resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ", new String[]{card.getId()});
            mAdapter.notifyDataSetChanged();

        }


    }

    /**
     * mDateSetListener() class
     * this class handles the picking of the date for the reminder
     * it uses the android calendar provider
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
        private ScheduleClient scheduleClient;

        /**
         * The item text used in the event title and description.
         */
        String message;

        public mDateSetListener(String message, ScheduleClient scheduleClient) {
            this.message = message;
            this.scheduleClient=scheduleClient;
        }

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // Returns without adding anything when the picker is no longer on screen, so a call
            // that arrives after the dialog has gone adds no event.
            if (!view.isShown()) {
                return;
            }


            // set replaces only the date; hour, minute and second stay those of the current
            // moment. Example: picking day 3 at 14:20 gives an event starting on day 3 at 14:20.
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            Long startMillis = c.getTimeInMillis();

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, 1); //1 is the ID for default calendar
            event.put(CalendarContract.Events.TITLE, "baby checklist "+message);
            event.put(CalendarContract.Events.DESCRIPTION, "buy "+message);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // PT1H is a one-hour duration in the iCalendar duration format.
            event.put(CalendarContract.Events.DURATION, "PT1H");
            event.put(CalendarContract.Events.ALL_DAY, 0);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The event uses the device's default time zone ID.
            String timeZone = TimeZone.getDefault().getID();
            event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);

            Uri baseUri;
            // From API level 8 the calendar provider's authority is com.android.calendar; older
            // versions used calendar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                baseUri = Uri.parse("content://com.android.calendar/events");
            } else {
                baseUri = Uri.parse("content://calendar/events");
            }

            // Needs calendar write permission. A null result means no event was added.
            Uri uri = getActivity().getContentResolver().insert(baseUri , event);
            if (uri == null) {
                Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG).show();
                return;
            }

            //for event reminder
            long eventID = Long.parseLong(uri.getLastPathSegment());
            ContentResolver cr = getActivity().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.MINUTES, 15);
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // A failed reminder insert is only logged; the success toast still shows because the
            // event itself was added.
            try{
                cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            }catch(Exception ex){
                ex.printStackTrace();
            }

Toast.makeText(getActivity(), "Reminder Added to Phone Calendar", Toast.LENGTH_LONG).show();

        }
    }


}
