/*
 * Shows a fragment with a fixed list of three promo cards, and holds the cursor-backed checklist
 * classes that read, update, insert and delete rows of the CardCursorContract provider. The loader
 * callbacks query the rows whose grouping equals the static sel, so sel must be set before the
 * loader is created. MyCursorCardAdapter turns each row into a card, and MyCursorCard wires that
 * card's checkbox and buttons. Those buttons write the item text into MainActivity.textfromlist
 * and the tab into ShopTabActivity.tabchoice before they launch ShopTabActivity, send Google
 * Analytics events, or open a date picker whose mDateSetListener adds an event and reminder to the
 * phone calendar.
 */
package brateto.babychecklist;

import APIinteraction.EbayDriver;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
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
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardCursorAdapter;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.internal.base.BaseCard;
import it.gmariotti.cardslib.library.prototypes.CardSection;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Loader callbacks are implemented here, but the adapter they feed is the mAdapter field declared
 * further down, not the adapter built in onCreateView.
 */
public class StartActivity extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String BLURRED_IMG_PATH = "blurred_image.png";

    private float alpha;
    Bitmap image;
    WebView mWvPlaceDetails;
    CardListView listView;
    Bitmap newImg;
    private View headerView;
    public static int fl = 0;
    public static int i = 0;
    Bitmap bmpBlurred;

    private Switch mSwitch;
    private ImageView mNormalImage;
    private ImageView mBlurredImage;
    private ListView mList;
    /**
     * Static starting value only; onCreateView overwrites it from the screen height each time the
     * view is built.
     */
    private static int TOP_HEIGHT = 500;

    public static double lat;
    public static double lon;
    public static String name;

    /**
     * Builds three hand-made cards into an ArrayList, shows them through a CardArrayAdapter under
     * a blank spacer header, and installs a scroll listener that moves the top image as the list
     * scrolls.
     */
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.demo_fragment_native_list_cursor1, container, false);


        mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);

        ArrayList<Card> cards = new ArrayList<Card>();
        Card c1 = new Card(getActivity());
        c1.setTitle("A shopping checklist for expecting parents. A must have for expecting moms and dads. Click to view");
        CardHeader header = new CardHeader(getActivity());
        header.setTitle("Baby Checklist");
        c1.addCardHeader(header);
        c1.setBackgroundResource(getResources().getDrawable(R.drawable.babyshophome));

        // Opens CopyOfMainActivity as a new screen; the card itself carries no data into it.
        c1.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {
                Intent intent = new Intent(getActivity(), CopyOfMainActivity.class);

                startActivity(intent);
            }
        });

        cards.add(c1);

        Card c3 = new Card(getActivity());

        CardHeader header3 = new CardHeader(getActivity());
        header3.setTitle("New Pregnancy Week by Week Guide App");
        c3.addCardHeader(header3);
        c3.setBackgroundResource(getResources().getDrawable(R.drawable.forumimage));
        c3.setTitle("Pregnancy week by week guide app is new free app we have made to re-assure expectant parents. " +
                "The app will give useful information about your baby, yourself, symptoms and tips for every week of your pregnancy." +
                " Please click here to download this app from the google play store");
        c3.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {
                // The market: scheme is tried first; if no installed app handles it, startActivity
                // throws ActivityNotFoundException and the catch opens the same listing as a web
                // URL instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pregnancy.week.by.week.guide")));

                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pregnancy.week.by.week.guide")));
                }
            }
        });


        cards.add(c3);
        Card c2 = new Card(getActivity());
        c1.setBackgroundResource(getResources().getDrawable(R.drawable.babyshophome));
        CardHeader header2 = new CardHeader(getActivity());
        header2.setTitle("Pregancy Questions and Answers Community");
        c2.addCardHeader(header2);
        c2.setBackgroundResource(getResources().getDrawable(R.drawable.forumimage));
        c2.setTitle("A new forum for expectants parents to ask questions about pregnancy, child birth and other related topics. Click to view");
        c2.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {
                Intent intent = new Intent(getActivity(), ForumActivityStart.class);

                startActivity(intent);
            }
        });


        cards.add(c2);
        // Order of the cards in the list follows the order they were added: c1, then c3, then c2.
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
        headerView = new View(getActivity());
        int screenLayout = getResources().getConfiguration().
                screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Spacer height is one third of the screen height in pixels, so a 1920-pixel-tall display
        // gives a 640-pixel header.
        TOP_HEIGHT = height / 3;

        // An empty view sized by TOP_HEIGHT acts as the list header, leaving room for the image
        // behind the top of the list.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));

        List<CardSection> sections = new ArrayList<CardSection>();

//Sections
        sections.add(new CardSection(0, "Options"));


//Convert to array
        CardSection[] dummy = new CardSection[sections.size()];
        MySectionedAdapter mAdapter = new MySectionedAdapter(getActivity(), mCardArrayAdapter);
        mAdapter.setCardSections(sections.toArray(dummy));

        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);
        if (listView != null) {

            // The header is added before setAdapter, which older ListView versions require for
            // header views.
            listView.addHeaderView(headerView);
            listView.setAdapter(mCardArrayAdapter);
        }
        String itemsli[] = getResources().getStringArray(R.array.list_content);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Called on every scroll; the header's top goes negative as it scrolls off, and
                // halving it moves the image at half the list's speed, so a header top of -200
                // puts the image top at -100.
                mNormalImage.setTop(headerView.getTop() / 2);

            }
        });


        return rootView;

    }


    /**
     * Grouping value used as the only selection argument in onCreateLoader; whatever it holds when
     * the loader is created decides which rows load.
     */
    public static String sel;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects rows whose grouping column equals sel, returns every column in ALL_PROJECTION,
        // and orders them by _id ascending.
        String[] selectionargs = {sel};
        String where = CardCursorContract.CardCursor.KeyColumns.KEY_GROUPING + "=?";
        Loader<Cursor> loader_cursor = new CursorLoader(getActivity(), CardCursorContract.CardCursor.CONTENT_URI, CardCursorContract.CardCursor.ALL_PROJECTION, where, selectionargs, "_id ASC");
        return loader_cursor;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A load can finish after the fragment has left its activity; the guard skips the cursor
        // swap in that case.
        if (getActivity() != null) {
            mAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Swapping in null stops the adapter from reading a cursor the loader is about to close.
        mAdapter.swapCursor(null);
    }

    MyCursorCardAdapter mAdapter;


    /**
     * One checklist row as a card: the adapter fills its fields from the cursor, and
     * setupInnerViewElements binds them to the checkbox and buttons in the inner layout.
     */
    public class MyCursorCard extends Card {

        /**
         * Raw checkbox column value; its first character is the ticked flag and the rest is kept
         * unchanged when the flag is rewritten.
         */
        String checkboxdatafield;
        String checkboxtext;
        /**
         * Set by setCardFromCursor before the card is shown; it is unboxed by setChecked in
         * setupInnerViewElements.
         */
        Boolean checkboxticked;
        String mainTitle;
        String secondaryTitle;
        String mainHeader;
        int resourceIdThumb;
        int fl = 0;

        private ScheduleClient scheduleClient;

        /**
         * Adapter that built this card, kept so the remove button can ask it to delete the row.
         */
        MyCursorCardAdapter adapter;
        public String getCheckboxtext() {
            return checkboxtext;
        }

        public void setCheckboxtext(String checkboxtext) {
            this.checkboxtext = checkboxtext;
        }

        public MyCursorCard(Context context, MyCursorCardAdapter adapter) {
            super(context, R.layout.carddemo_cursor_inner_content);
            this.adapter = adapter;
        }

        /**
         * Runs when the card's inner view is bound: sets the checkbox text and state from the
         * fields, makes the chevron the expand toggle, and attaches listeners that write to the
         * provider, launch screens or open the reminder dialog.
         */
        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {

            final CheckBox mCheckBox = (CheckBox) parent.findViewById(R.id.checkBox6);
            mCheckBox.setText(checkboxtext);
            mCheckBox.setChecked(checkboxticked);


            ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);
            // Only the chevron toggles the expand area, and highlightView(false) keeps the card
            // from being highlighted on that click.
            ViewToClickToExpand viewToClickToExpand = ViewToClickToExpand.builder().highlightView(false).setupView(chevron);
            setViewToClickToExpand(viewToClickToExpand);

            ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);


            // The shop, info and reminder buttons and the checkbox listener are all wired inside
            // this block, so they get listeners only when the layout has a remove button.
            if (removeButton != null) {

                removeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Every tracked event here uses the item text as the action, so hits can
                        // be grouped per checklist item.
                        Tracker t = ((AnalyticsHelper)getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("remove")
                                .setAction(checkboxtext)
                                .setLabel("remove")
                                .build());

                        // Deletes this card's row by id through the adapter; the toast then tells
                        // the user to use Add (+) to add the item again.
                        adapter.removeCard(MyCursorCard.this);

                        Toast.makeText(getContext(), "Item Deleted, please click on Add (+) to add item again", Toast.LENGTH_LONG).show();

                    }
                });

                ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);

                // With no GLOBAL_ID the shop button is hidden, though its listener is still
                // attached below.
                if(EbayDriver.GLOBAL_ID==null){
                    shopButton.setVisibility(View.GONE);
                }

                shopButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Tracker t = ((AnalyticsHelper)getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("shop button")
                                .setAction(checkboxtext)
                                .setLabel("shop button")
                                .build());
                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        // Both statics are set before startActivity so they hold the item text and
                        // the "shop" tab when ShopTabActivity starts.
                        MainActivity.textfromlist = checkboxtext;

                        ShopTabActivity.tabchoice ="shop";

                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);

                        startActivity(intent);
                    }
                });

                ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);

                if(EbayDriver.GLOBAL_ID==null){
                    infoButton.setVisibility(View.GONE);
                }


                // Same launch as the shop button but selects the "info" tab, and unlike the other
                // buttons it sends no analytics event.
                infoButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        MainActivity.textfromlist = checkboxtext;
                        ShopTabActivity.tabchoice ="info";

                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);

                        startActivity(intent);
                    }
                });


                ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);


                reminderButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {


                        Tracker t = ((AnalyticsHelper)getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("reminder")
                                .setAction(checkboxtext)
                                .setLabel("reminder")
                                .build());

                        // The picker opens on today's date, taken from the default calendar in the
                        // device's time zone.
                        Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH);
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        System.out.println("the selected " + mDay);


                        // The listener captures the item text when the dialog is created, so the
                        // calendar event is named after this card's item.
                        final DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                                new mDateSetListener(checkboxtext, scheduleClient), mYear, mMonth,
                                mDay);
                        dialog.setTitle("Add reminder for this item in your phone calendar");


                        // Replaces the negative button so Cancel only dismisses the dialog and
                        // onDateSet is not asked to add an event.
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    }
                });


                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Is the view now checked?

                        if (mCheckBox.isChecked()) {
                            String yes = "y";

                            // Keeps every character after the first and prefixes "y", so a stored
                            // "n1" becomes "y1"; the row is then updated where _id equals this
                            // card's id.
                            String updatetext = checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();

                            updatetext = yes + updatetext;

                            ContentValues values = new ContentValues();
                            values.put(CardCursorContract.CardCursor.KeyColumns.KEY_CHECKBOX, updatetext);

                            // The row is matched by its _id, the card id.
                            String where = CardCursorContract.CardCursor.KeyColumns.KEY_ID + "=?";

                            String[] selectionargs = {MyCursorCard.this.getId()};
                            getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI, values, where, selectionargs);

                        } else {
                            // Mirror of the ticked branch: prefixes "n", so "y1" becomes "n1" and
                            // the rest of the stored value is untouched.
                            String no = "n";
                            String updatetext = checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();

                            updatetext = no + updatetext;

                            ContentValues values = new ContentValues();
                            values.put(CardCursorContract.CardCursor.KeyColumns.KEY_CHECKBOX, updatetext);

                            String where = CardCursorContract.CardCursor.KeyColumns.KEY_ID + "=?";

                            String[] selectionargs = {MyCursorCard.this.getId()};
                            getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI, values, where, selectionargs);
                        }
                    }
                });

            }
        }
    }

    /**
     * Cursor adapter that builds one card per provider row; saveData and removeCard insert and
     * delete rows through the content resolver and then call notifyDataSetChanged.
     */
    public class MyCursorCardAdapter extends CardCursorAdapter {
        CustomCard c;
        CardHeader header;
        CustomExpandCard expand = null;
        int flag = 0;

        public MyCursorCardAdapter(Context context) {
            super(context);

        }


        /**
         * Chooses the card type from the row's name column: two fixed names get plain promo cards,
         * and every other row becomes a MyCursorCard filled by setCardFromCursor.
         */
        @Override
        protected Card getCardFromCursor(Cursor cursor) {
            Card card1;
            // This row shows as a newsletter card; clicking it opens EmailActivity as a dialog on
            // the activity's fragment manager.
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("register baby sleep")) {
                card1 = new Card(super.getContext());
                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Click to subscribe for free baby shopping deals newsletter");
                card1.addCardHeader(h);
                card1.setBackgroundResourceId(R.drawable.registerback);
                card1.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        EmailActivity dialog = new EmailActivity();
                        dialog.show(StartActivity.this.getActivity().getFragmentManager(), "dialog");
                    }
                });

            } else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("no toabc alcohol")) {
                card1 = new Card(super.getContext());
                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Avoid Alcohol during pregnancy");
                card1.addCardHeader(h);
                card1.setTitle("Your baby will be affected");
                card1.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                // Checklist branch: the card receives this adapter so its remove button can call
                // removeCard.
                MyCursorCard card = new MyCursorCard(super.getContext(), this);
                card1 = card;
                setCardFromCursor(card, cursor);

                // Add header for all cards
                card.addCardHeader(header);

                // Each card gets its own expand section; the field keeps only the most recently
                // created one.
                expand = new CustomExpandCard(super.getContext());
                card.addCardExpand(expand);
            }
            return card1;


        }


        /**
         * Fills a plain Card with a fixed header, background, title and a toast-only click
         * listener; nothing from the cursor is read.
         */
        private void setNormalCardFromCursor(Card card, Cursor cursor) {
            CardHeader h = new CardHeader(super.getContext());
            h.setTitle("Mom knows whats bestFFFFFFFFFFFFFFFFFF");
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
         * Copies the checkbox flag, item name and _id from the current cursor row into the card's
         * fields and sets how a click on the card behaves.
         */
        private void setCardFromCursor(MyCursorCard card, Cursor cursor) {

            //Pass on custom values from the database to the row element in cards

            // The first character of the checkbox field holds the ticked state ('y' or 'n')
            String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
            // Only a lowercase 'y' counts as ticked; any other first character, such as 'n',
            // leaves the box unchecked, and the value must have at least one character for
            // charAt(0).
            if (checkboxval.charAt(0) == 'y') {
                card.checkboxticked = true;
            } else {
                card.checkboxticked = false;
            }
            // The raw value is kept so the checkbox listener can rewrite the flag.
            card.checkboxdatafield = checkboxval;

            // Rows with this exact name get fixed titles and a toast-only click listener instead
            // of the checklist behaviour.
            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {
                card.mainTitle = "Mom know what is best for the baby";
                card.secondaryTitle = "click here for your baby shopping needs";
                card.mainHeader = "";
                // The integer _id becomes the card id as a string, and that string is the
                // selection argument later used to update or delete the row.
                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");
                card.setBackgroundResourceId(R.drawable.babyclean);

                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                        Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                // Regular checklist rows use the name column as both the checkbox text and the
                // card title.
                card.setBackgroundResourceId(R.color.white);

                card.checkboxtext = cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
                card.setTitle(card.checkboxtext);
                 card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");
                card.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {

                        Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), ShopTabActivity.class);
                        // The clicked card's title becomes the shared item text before the
                        // analytics hit, so the hit's action is that same text.
                        MainActivity.textfromlist = card.getTitle();


                        ShopTabActivity.tabchoice ="shop";


                        Tracker t = ((AnalyticsHelper)getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("card click")
                                .setAction(MainActivity.textfromlist)
                                .setLabel("card click button")
                                .build());


                        startActivity(intent);

                    }
                });

                // With no GLOBAL_ID the card is made non-clickable, so the listener set just above
                // cannot launch the shop screen.
                if(EbayDriver.GLOBAL_ID==null){
                    card.setClickable(false);
                }

            }

        }

        /**
         * Inserts a default row into the tab currently selected in MainActivity's action bar,
         * which must have a selected tab when this runs.
         */
        private void saveData() {
            String name = "new item";
            int amount = 0;
            String grouping = MainActivity.actionBar.getSelectedTab().getText().toString();
            // New items start ticked: the first character "y" is the flag read by
            // setCardFromCursor, and the rest is kept when the flag is toggled.
            String checkbox = "y" + "1";

            ContentValues values = new ContentValues();

            values.put(CardCursorContract.CardCursor.KeyColumns.KEY_NAME, name);
            values.put(CardCursorContract.CardCursor.KeyColumns.KEY_AMOUNT, amount);
            values.put(CardCursorContract.CardCursor.KeyColumns.KEY_GROUPING, grouping);
            values.put(CardCursorContract.CardCursor.KeyColumns.KEY_CHECKBOX, checkbox);

            // The insert goes to BASE_CONTENT_URI, whereas queries, updates and deletes in this
            // file use CardCursor.CONTENT_URI.
            getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI, values);
            mAdapter.notifyDataSetChanged();
        }

        /**
         * Deletes the single row whose _id equals the card's id string, then asks the adapter to
         * refresh its views.
         */
        protected void removeCard(BaseCard mCard) {
            ContentResolver resolver = getActivity().getContentResolver();

            resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ", new String[]{
                    mCard.getId()
            });


            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Receives the date chosen in the reminder dialog and writes a calendar event for the stored
     * item text, plus an alert reminder on that event.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
        String message;
        private ScheduleClient scheduleClient;

        public mDateSetListener(String message, ScheduleClient scheduleClient) {
            this.message = message;
            this.scheduleClient = scheduleClient;
        }

        /**
         * Inserts the event first, since the reminder row needs the event id taken from the URI
         * that the insert returns.
         */
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Acts only while the picker view is on screen, so a callback that arrives when it is
            // not shown adds no event.
            if (view.isShown()) {
                Calendar c = Calendar.getInstance();

                // Only year, month and day are replaced, so the event keeps the current time of
                // day; picking 3 March at 14:20 starts the event on 3 March at 14:20. Both
                // DatePicker and Calendar count months from zero, so monthOfYear goes in
                // unchanged.
                c.set(year, monthOfYear, dayOfMonth);

                    Long startMillis = c.getTimeInMillis();


                    ContentValues event = new ContentValues();
                    event.put("calendar_id", 1);
                    event.put("title", "baby checklist " + message);
                    event.put("description", "buy " + message);


                    // The start time is in UTC milliseconds, and EVENT_TIMEZONE below records the
                    // device's zone for the calendar.
                    event.put(CalendarContract.Events.DTSTART, startMillis);


                    // A DURATION of PT1H makes the event one hour long; a duration is given in
                    // place of an end time.
                    event.put(CalendarContract.Events.DURATION, "PT1H");

                    event.put(CalendarContract.Events.ALL_DAY, 0);


                    // HAS_ALARM marks the event as having the reminder that is inserted below.
                    event.put(CalendarContract.Events.HAS_ALARM, 1);

                    String timeZone = TimeZone.getDefault().getID();


                    event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
                    Uri baseUri;
                    // Devices at FROYO and later use the com.android.calendar authority, and older
                    // ones use the older calendar authority.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        baseUri = Uri.parse("content://com.android.calendar/events");
                    } else {
                        baseUri = Uri.parse("content://calendar/events");
                    }

                    Uri uri = getActivity().getContentResolver().insert(baseUri, event);
                    // A null URI means the calendar took no event, so no reminder is added.
                    if (uri == null) {
                        Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The new event's id is the last path segment of the returned URI.
                    long eventID = Long.parseLong(uri.getLastPathSegment());

                    ContentResolver cr = getActivity().getContentResolver();
                    ContentValues values = new ContentValues();
                    // Reminder alerts 15 minutes before the event start, using the alert method.
                    values.put(CalendarContract.Reminders.MINUTES, 15);
                    values.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);


                    // A failed reminder insert is only printed, so the event is kept without a
                    // reminder.
                    try {
                        cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                // Shown whenever the event insert returned a URI, even if the reminder insert
                // above threw.
                Toast.makeText(getActivity(), "Reminder Added to Phone Calendar", Toast.LENGTH_LONG).show();

            }
        }
    }
}
