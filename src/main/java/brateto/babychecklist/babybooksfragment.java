/*
 * Shows the checklist rows of one grouping as a list of cards, loaded from the card content
 * provider through a cursor loader and redrawn whenever the loader swaps in a new cursor. Rows are
 * chosen by the static sel value. Most rows become cards whose checkbox, remove, shop, info and
 * reminder controls write back to the provider, open ShopTabActivity, or add an event to the phone
 * calendar. The shop and info paths hand the item text to ShopTabActivity through the static
 * MainActivity.textfromlist and ShopTabActivity.tabchoice fields, which are set just before the
 * activity starts. A blank header view half the screen height sits above the cards, and scrolling
 * moves the normal image at half the header's speed.
 */
package brateto.babychecklist;

import APIinteraction.EbayDriver;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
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
 * Implements the loader callbacks itself, so the loader with id 0 started in onCreateView reports
 * its cursor back to this fragment.
 */
public class babybooksfragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {


    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    /**
     * Replaced in onCreateView with half the display height in pixels; on a screen 1920 pixels
     * tall it becomes 960, which is also the height given to the header view.
     */
    private static int TOP_HEIGHT = 500;//we set height's value when view is created
    CardListView listView;
    MyCursorCardAdapter mAdapter;
    public static double lat, lon;
    public static String name;
    /**
     * Grouping value that onCreateLoader filters rows by; it is read each time the loader is
     * created, so it must be set before the loader is restarted.
     */
    public static String sel;
    public static int fl = 0;
    public static int i = 0;
    private float alpha;
    private ImageView mBlurredImage;
    private ImageView mNormalImage;
    private ListView mList;
    private Switch mSwitch;
    private View headerView;
    Bitmap image, newImg, bmpBlurred;
    WebView mWvPlaceDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.demo_fragment_native_list_cursor, container, false);
        mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);

        List<Card> cards = new ArrayList<Card>();
        mAdapter = new MyCursorCardAdapter(getActivity());

        //Init headerView
        headerView = new View(getActivity());
        final int screenLayout = getResources().getConfiguration().screenLayout;
        final int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // Integer division, so an odd height such as 1921 also gives 960.
        TOP_HEIGHT = heightPixels / 2;

        // The empty header takes the first TOP_HEIGHT pixels of the list, so the first card begins
        // that far down.
        headerView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, TOP_HEIGHT));


        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);

        if (listView != null) {

            // The header is added before setAdapter, the order older ListView versions require for
            // header views.
            listView.addHeaderView(headerView);
            listView.setAdapter(mAdapter);

        }
        // restartLoader drops any existing loader with id 0 and builds a new one, so a sel value
        // changed since the last view is picked up here rather than reusing an old cursor.
        getLoaderManager().restartLoader(0, null, this);


        String[] items = getResources().getStringArray(R.array.list_content);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Gives a parallax effect: as the header scrolls up its top goes negative, and the
                // image moves half as far, e.g. a header top of -200 puts the image top at -100.
                mNormalImage.setTop(headerView.getTop() / 2);

            }
        });


        return rootView;

    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The single selection argument fills the "?" in the where clause, so only rows whose
        // grouping equals sel are returned; a null sel matches no rows in SQL.
        String[] selectionargs = {sel};
        String where = "grouping=?";


        // Rows come back sorted by _id ascending, so lower ids are shown first.
        final CursorLoader loader = new CursorLoader(getActivity(),
                CardCursorContract.CardCursor.CONTENT_URI,
                CardCursorContract.CardCursor.ALL_PROJECTION,
                where,
                selectionargs,
                "_id ASC");


        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // After the fragment is detached getActivity returns null, and the cursor is then not
        // handed to the adapter.
        if (getActivity() != null) {
            mAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Swapping in null lets the adapter drop its reference to the cursor the loader is about
        // to close.
        mAdapter.swapCursor(null);
    }

    /**
     * Turns each cursor row into a card; the cards library calls getCardFromCursor with the cursor
     * already moved to the row being shown.
     */
    public class MyCursorCardAdapter extends CardCursorAdapter {
        public MyCursorCardAdapter(Context context) {
            super(context);
        }


        CustomCard customCard;
        CardHeader header;
        /**
         * Reassigned for every ordinary card, so it only ever refers to the expand area of the
         * most recently built card.
         */
        CustomExpandCard expand = null;
        int flag = 0;

        @Override
        protected Card getCardFromCursor(Cursor cursor) {
            Card card;
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("baby muslin cloth")) {
                card = new Card(super.getContext());


                CardHeader header = new CardHeader(super.getContext());
                header.setTitle("Mom knows whats best");

                card.addCardHeader(header);
                card.setBackgroundResourceId(R.drawable.babyclean);
                card.setTitle("Click here for your baby shopping needs");

                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("formula milk")) {
                card = new Card(super.getContext());


                CardHeader header = new CardHeader(super.getContext());
                header.setTitle("Avoid Alcohol during pregnancy");

                card.addCardHeader(header);
                card.setBackgroundResourceId(R.drawable.babyclean);

                card.setTitle("Your baby will be affected");

                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // setCardFromCursor must run before the card is shown, since it sets the id, title
                // and checkbox state that setupInnerViewElements reads.
                card = new MyCursorCard(super.getContext(), this);
                setCardFromCursor(((MyCursorCard) card), cursor);
                card.addCardHeader(header);


                // Create expand/collapse title
                expand = new CustomExpandCard(super.getContext());
                card.addCardExpand(expand);
            }
            return card;
        }

        /**
         * Gives a card the same header, background, title and toast click as the "baby muslin
         * cloth" card; the cursor is not read.
         */
        private void setNormalCardFromCursor(Card card, Cursor cursor) {
            CardHeader header = new CardHeader(super.getContext());
            header.setTitle("Mom knows whats best");
            card.addCardHeader(header);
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
         * Copies one row into the card: checkbox state from the checkbox column, and either fixed
         * titles for the "rere" row or the row's name as title plus a click that opens the shop
         * screen.
         */
        private void setCardFromCursor(final MyCursorCard card, Cursor cursor) {

            String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
            // The checkbox column must hold at least one character, since charAt(0) throws on an
            // empty string; "y1" gives a ticked box and "n1" or any other first letter an unticked
            // one.
            if (checkboxval.charAt(0) == 'y') {
                card.checkboxticked = true;

            } else {
                card.checkboxticked = false;
            }
            // The raw value is kept so that checkbox clicks can rewrite only its first character.
            card.checkboxdatafield = checkboxval;


            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {

                // These fields are set instead of calling setTitle, so this card gets no title
                // from the base Card.
                card.mainTitle = "Mom know what is best for the baby";
                card.secondaryTitle = "click here for your baby shopping needs";
                card.mainHeader = "";
                // The card id is the row _id, which removeCard uses to delete this row.
                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");

                card.setBackgroundResourceId(R.drawable.babyclean);
                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                card.setBackgroundResourceId(R.color.white);
                // The item name is both the checkbox label and the card title, and later the text
                // passed to the shop, info, analytics and reminder paths.
                card.checkboxtext = cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
                card.setTitle(card.checkboxtext);


                // The id is the row _id as text, e.g. row 42 gives "42", which the checkbox update
                // and removeCard match on.
                card.setId("" + cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN));


                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(babybooksfragment.this.getActivity(), ShopTabActivity.class);
                        // ShopTabActivity gets the item through these static fields rather than
                        // intent extras, so they are written before startActivity.
                        MainActivity.textfromlist = card.getTitle();
                        ShopTabActivity.tabchoice = "shop";
                        AnalyticsHelper AA = (AnalyticsHelper) getActivity().getApplication();
                        Tracker mTracker = AA.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("card click")
                                .setAction(MainActivity.textfromlist)
                                .setLabel("card click button")
                                .build());

                        babybooksfragment.this.startActivity(intent);
                    }
                });
                // With no eBay global id the card click is turned off, in line with the shop and
                // info buttons being hidden for the same case.
                if (EbayDriver.GLOBAL_ID == null) {
                    card.setClickable(false);
                }

            }
        }


        /**
         * Inserts a default row named "new item" with amount 0 and checkbox value "y1", so it
         * starts ticked.
         */
        private void saveData() {
            String name = "new item";
            int amount = 0;
            // The grouping is the text of the selected action bar tab, so the new row belongs to
            // whichever tab is showing.
            String grouping = MainActivity.actionBar.getSelectedTab().getText().toString();
            String checkbox = "y1";


            // Defines an object to contain the new values to insert
            ContentValues mNewValues1 = new ContentValues();

            mNewValues1.put("name", name);
            mNewValues1.put("amount", amount);
            mNewValues1.put("grouping", grouping);
            mNewValues1.put("checkbox", checkbox);


            ContentResolver mContentResolver = babybooksfragment.this.getActivity().getContentResolver();
            mContentResolver.insert(
                    CardCursorContract.BASE_CONTENT_URI,
                    mNewValues1
            );
            // This only redraws from the current cursor; the inserted row shows once the loader
            // delivers a new cursor.
            babybooksfragment.this.mAdapter.notifyDataSetChanged();

        }

        /**
         * Deletes the provider row whose _id equals the card id, so the card must have had setId
         * called from the row.
         */
        protected void removeCard(BaseCard card) {
            ContentResolver cr = babybooksfragment.this.getActivity().getContentResolver();
            cr.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ", new String[]{card.getId()});
            babybooksfragment.this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A checklist card whose inner layout holds a checkbox and remove, shop, info and reminder
     * buttons; its fields are filled by setCardFromCursor before the view is bound.
     */
    public class MyCursorCard extends Card {
        /**
         * Kept so the remove button can call back into the adapter's removeCard.
         */
        MyCursorCardAdapter adapter;
        String checkboxtext;
        String mainTitle;
        String secondaryTitle;
        int resourceIdThumb;
        String mainHeader;
        int fl = 0;
        /**
         * Boxed, and unboxed by setChecked in setupInnerViewElements, so it must be set first;
         * setCardFromCursor always sets it.
         */
        Boolean checkboxticked;
        /**
         * Raw checkbox column value, such as "y3", as it was read when the card was built.
         */
        String checkboxdatafield;
        private ScheduleClient scheduleClient;

        public String getCheckboxtext() {
            return checkboxtext;
        }

        public void setCheckboxtext(String checkboxtext) {
            this.checkboxtext = checkboxtext;
        }

        public MyCursorCard(Context context, MyCursorCardAdapter adapter) {
            // The inner layout supplies the checkbox and button views looked up in
            // setupInnerViewElements.
            super(context, R.layout.carddemo_cursor_inner_content);
            this.adapter = adapter;
        }

        @Override
        public void setupInnerViewElements(ViewGroup v, View view) {


            // The checkbox is looked up in the inner group v, the buttons in view.
            final CheckBox mCheckBox = (CheckBox) v.findViewById(R.id.checkBox6);
            mCheckBox.setText(checkboxtext);

            mCheckBox.setChecked(checkboxticked);


            ImageButton chevronButton = (ImageButton) view.findViewById(R.id.chevron);


            // Tapping the chevron button toggles the expand area, with no highlight of the view.
            ViewToClickToExpand viewToClickToExpand =
                    ViewToClickToExpand.builder()
                            .highlightView(false)
                            .setupView(chevronButton);

            setViewToClickToExpand(viewToClickToExpand);


            final ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);
            // All the button and checkbox listeners below are attached only when the layout has a
            // remove button.
            if (removeButton != null) {

                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsHelper AA = (AnalyticsHelper) getActivity().getApplication();
                        Tracker mTracker = AA.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("remove")
                                .setAction(checkboxtext)
                                .setLabel("remove")
                                .build());

                        // The row is deleted through the adapter; the card goes away once the
                        // loader delivers a cursor without it.
                        adapter.removeCard(MyCursorCard.this);
                        Toast.makeText(getContext(), "Item Deleted, please click on Add (+) to add item again", Toast.LENGTH_LONG).show();
                    }
                });
                final ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);

                // With no eBay global id the shop button is hidden, though its listener is still
                // attached.
                if (EbayDriver.GLOBAL_ID == null) {
                    shopButton.setVisibility(View.GONE);
                }

                shopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(babybooksfragment.this.getActivity(), ShopTabActivity.class);
                        MainActivity.textfromlist = checkboxtext;
                        AnalyticsHelper AA = (AnalyticsHelper) getActivity().getApplication();
                        Tracker mTracker = AA.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("shop button")
                                .setAction(MainActivity.textfromlist)
                                .setLabel("shop button")
                                .build());
                        // tabchoice is set before startActivity so ShopTabActivity opens on the
                        // shop tab.
                        ShopTabActivity.tabchoice = "shop";
                        babybooksfragment.this.startActivity(intent);
                    }
                });
                final ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);

                if (EbayDriver.GLOBAL_ID == null) {
                    infoButton.setVisibility(View.GONE);
                }

                infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

                        MainActivity.textfromlist = checkboxtext;
                        // Same path as the shop button but with tabchoice "info", which selects
                        // the info tab.
                        ShopTabActivity.tabchoice = "info";
                        Intent intent = new Intent(babybooksfragment.this.getActivity(), ShopTabActivity.class);
                        babybooksfragment.this.startActivity(intent);
                    }
                });
                final ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);

                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsHelper AA = (AnalyticsHelper) getActivity().getApplication();
                        Tracker mTracker = AA.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("reminder")
                                .setAction(checkboxtext)
                                .setLabel("reminder")
                                .build());
                        // The date picker opens on today's date.
                        final Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH);
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        System.out.println("the selected " + mDay);
                        // Each tap builds a new listener that holds this card's item text for the
                        // event title and description.
                        DatePickerDialog mdialog = new DatePickerDialog(babybooksfragment.this.getActivity(),
                                new mDateSetListener(checkboxtext, scheduleClient), mYear, mMonth, mDay);
                        mdialog.setTitle("Add reminder for this item in your phone calendar");
                        mdialog.show();
                    }
                });


                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When onClick runs the checkbox has already toggled, so isChecked gives
                        // the new state to store.
                        if (mCheckBox.isChecked()) {
                            String insert = "y";
                            // Drops the first character of the stored value and puts "y" in its
                            // place, so "n3" becomes "y3". The rest of the value is kept unchanged.
                            String tempstr = checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
                            tempstr = insert + tempstr;
                            ContentValues mUpdateValues = new ContentValues();

                            mUpdateValues.put("checkbox", tempstr);

                            // The update matches this card's row on its _id, the card id.
                            String mSelectionClause = "_id=?";
                            String[] mSelectionArgs = {MyCursorCard.this.getId()};

                            babybooksfragment.this.getActivity().getContentResolver().update(
                                    CardCursorContract.CardCursor.CONTENT_URI,
                                    mUpdateValues,
                                    mSelectionClause,
                                    mSelectionArgs

                            );

                        } else {
                            // Same rewrite as above with "n", e.g. "y3" becomes "n3".
                            String insert = "n";
                            String tempstr = checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
                            tempstr = insert + tempstr;
                            ContentValues mUpdateValues = new ContentValues();

                            mUpdateValues.put("checkbox", tempstr);

                            String mSelectionClause = "_id=?";
                            String[] mSelectionArgs = {MyCursorCard.this.getId()};

                            babybooksfragment.this.getActivity().getContentResolver().update(
                                    CardCursorContract.CardCursor.CONTENT_URI,
                                    mUpdateValues,
                                    mSelectionClause,
                                    mSelectionArgs

                            );
                        }


                    }

                });
            }
        }
    }


    /**
     * Adds a one-hour calendar event for the chosen date with a 15 minute alert, titled and
     * described with the item text it was built with.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
        String message;
        private ScheduleClient scheduleClient;

        public mDateSetListener(String text, ScheduleClient cli) {
            message = text;
            scheduleClient = cli;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The insert happens only while the picker view is shown on screen.
            if (view.isShown()) {


                Calendar calendar = Calendar.getInstance();
                // Calendar.getInstance starts at the current moment and set changes only the date,
                // so picking a day at 14:30 gives an event starting at 14:30 on that day.
                calendar.set(year, monthOfYear, dayOfMonth);
                Long mstartMillis = calendar.getTimeInMillis();


                ContentValues values = new ContentValues();
                // Events go into the calendar with id 1.
                values.put(CalendarContract.Events.CALENDAR_ID, 1);
                values.put(CalendarContract.Events.TITLE, "baby checklist " + message);
                values.put(CalendarContract.Events.DESCRIPTION, "buy " + message);
                values.put(CalendarContract.Events.DTSTART, mstartMillis);
                // PT1H is an RFC 5545 duration of one hour; the event is given a duration instead
                // of an end time.
                values.put(CalendarContract.Events.DURATION, "PT1H");
                values.put(CalendarContract.Events.ALL_DAY, 0);
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                String timezone = TimeZone.getDefault().getID();
                values.put(CalendarContract.Events.EVENT_TIMEZONE, timezone);

                Uri baseUri;
                // Calendar provider authority chosen by platform version, with FROYO as the
                // dividing level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    baseUri = Uri.parse("content://com.android.calendar/events");
                } else {
                    baseUri = Uri.parse("content://calendar/events");
                }

                Uri uri = babybooksfragment.this.getActivity().getContentResolver().insert(baseUri, values);
                // insert returns null if the calendar provider refuses the row; then no reminder
                // is added.
                if (uri == null) {
                    Toast.makeText(babybooksfragment.this.getActivity(), "Reminder could not be added to Phone Calendar",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // The new event's id is the last path segment of the returned URI, e.g.
                // ".../events/57" gives 57, which links the reminder to it.
                Long eventID = Long.parseLong(uri.getLastPathSegment());

                ContentResolver cr = babybooksfragment.this.getActivity().getContentResolver();
                ContentValues rvalues = new ContentValues();
                // The alert fires 15 minutes before the event start.
                rvalues.put(CalendarContract.Reminders.MINUTES, 15);
                rvalues.put(CalendarContract.Reminders.EVENT_ID, eventID);
                rvalues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                uri = null;
                // Any exception from the reminder insert is printed and not rethrown, so the
                // method goes on to show the toast.
                try {
                    uri = cr.insert(CalendarContract.Reminders.CONTENT_URI, rvalues);
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

                Toast.makeText(babybooksfragment.this.getActivity(), "Reminder Added to Phone Calendar",
                        Toast.LENGTH_LONG).show();


            }
        }
    }
}
