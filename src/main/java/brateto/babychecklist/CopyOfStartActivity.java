/*
 * Shows a list of two fixed cards, one opening the checklist screen and one opening the forum,
 * below an empty spacer header a third of the screen high, and moves the top image at half the
 * header's offset as the list scrolls. It also holds loader callbacks that query the card provider
 * for rows whose grouping equals the static sel, plus a card adapter that turns each row into a
 * checklist card. A checklist card's checkbox rewrites the y/n prefix of its row. Its buttons
 * delete the row, open ShopTabActivity with the item text placed in static fields, or open a date
 * picker whose listener inserts a calendar event and a 15-minute alert reminder.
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
import android.provider.CalendarContract.Events;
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
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class CopyOfStartActivity extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor> {
	public static String name;
	/**
	 * Static, so one value is shared by every instance; onCreateLoader passes it as the only
	 * selection argument for the grouping column.
	 */
	public static String sel;
	public static double lat;
	public static double lon;
	// Config for blurred image
	private static final String BLURRED_IMG_PATH = "blurred_image.png";
	private ImageView mNormalImage;
	private ImageView mBlurredImage;
	private float alpha;
	public static int fl = 0;
	public static int i = 0;
	private ListView mList;
	// Config for header
	private View headerView;
	/**
	 * Static and recomputed in each onCreateView as a third of the screen height, for example 1920
	 * px high gives 640.
	 */
	private static int TOP_HEIGHT = 500;
	private Switch mSwitch;
	Bitmap newImg;
	Bitmap bmpBlurred;
	Bitmap image;
	WebView mWvPlaceDetails;
	// Listview which show a list of cards
	CardListView listView;
	// The adapter for the ListView
	MyCursorCardAdapter mAdapter;

	/**
	 * Builds the whole fragment view. Cards come from a fixed in-memory list here, not from the
	 * loader.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = inflater.inflate(
				R.layout.demo_fragment_native_list_cursor1, container, false);
		mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);

		ArrayList<Card> cards = new ArrayList<Card>();

		// Create a Card
		Card c1 = new Card(getActivity());
		c1.setTitle("A shopping checklist for expecting parents. A must have for expecting moms and dads. Click to view");

		// Create a CardHeader
		CardHeader header = new CardHeader(getActivity());
		header.setTitle("Baby Checklist");
		c1.addCardHeader(header);

		c1.setBackgroundResource(getResources().getDrawable(
				R.drawable.babyshophome));

		// Tapping the first card opens CopyOfMainActivity.
		c1.setOnClickListener(new Card.OnCardClickListener() {
			@Override
			public void onClick(Card card, View view) {
				Intent intent = new Intent(getActivity(), CopyOfMainActivity.class);
				startActivity(intent);

			}
		});
		cards.add(c1);

		// Create a Card
		Card c2 = new Card(getActivity());
		c1.setBackgroundResource(getResources().getDrawable(
				R.drawable.babyshophome));
		// Create a CardHeader
		CardHeader header2 = new CardHeader(getActivity());
		header2.setTitle("Pregancy Questions and Answers Community");
		c2.addCardHeader(header2);

		c2.setBackgroundResource(getResources().getDrawable(
				R.drawable.forumimage));

		c2.setTitle("A new forum for expectants parents to ask questions about pregnancy, child birth and other related topics. Click to view");

		// Tapping the second card opens ForumActivityStart.
		c2.setOnClickListener(new Card.OnCardClickListener() {
			@Override
			public void onClick(Card card, View view) {
				Intent intent = new Intent(getActivity(), ForumActivityStart.class);
				startActivity(intent);

			}
		});
		cards.add(c2);

		CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(),
				cards);

		// The empty view is added as a list header so the first card starts below the image area
		// instead of covering it.
		headerView = new View(getActivity());
		int screenLayout = getResources().getConfiguration().screenLayout;
		int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		DisplayMetrics mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
		final int width = mDisplayMetrics.widthPixels;
		final int height = mDisplayMetrics.heightPixels;

		// Header takes a third of the screen height
		TOP_HEIGHT = height / 3;

		// Views added as ListView headers need AbsListView.LayoutParams; the width fills the
		// parent and the height is TOP_HEIGHT.
		headerView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));
		listView = (CardListView) rootView
				.findViewById(R.id.carddemo_list_cursor);

		if (listView != null) {
			// The header is added before setAdapter because older ListView versions reject
			// addHeaderView once an adapter is set.
			listView.addHeaderView(headerView);
			listView.setAdapter(mCardArrayAdapter);

		}

		String [] elements = getResources().getStringArray(R.array.list_content);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			// The header top goes negative as it scrolls away, for example -300 px moves the image
			// top to -150 px.
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Move the top image at half the header's scroll speed
				mNormalImage.setTop(headerView.getTop() / 2);

			}

		});

		return rootView;
	}

	/**
	 * The id and args parameters are ignored. Matching rows are ordered by _id ascending, so cards
	 * keep insertion order.
	 */
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		String[] selectionargs = { sel };
		String where = "grouping=?";
		Loader<Cursor> loader = new CursorLoader(getActivity(),
				CardCursorContract.CardCursor.CONTENT_URI,
				CardCursorContract.CardCursor.ALL_PROJECTION, where,
				selectionargs, "_id ASC");
		return loader;
	}

	/**
	 * Skips the swap once the fragment has no activity, for example after it has been detached.
	 */
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		if (getActivity() != null) {

			mAdapter.swapCursor(data);
		}
	}

	/**
	 * Drops the adapter's cursor reference so it no longer reads a cursor the loader is about to
	 * close.
	 */
	public void onLoaderReset(Loader<Cursor> loader) {
		mAdapter.swapCursor(null);
	}

	/**
	 * One checklist row. setCardFromCursor fills its fields; checkboxdatafield keeps the raw
	 * checkbox column so clicks can rewrite only its first character, and adapter is the
	 * back-reference used for deletion.
	 */
	public class MyCursorCard extends Card {
		MyCursorCardAdapter adapter;
		int fl = 0;

		public String getCheckboxtext() {
			return checkboxtext;
		}

		public void setCheckboxtext(String checkboxtext) {
			this.checkboxtext = checkboxtext;
		}

		String mainTitle;
		String secondaryTitle;
		String mainHeader;
		String checkboxtext;
		String checkboxdatafield;
		Boolean checkboxticked;
		private ScheduleClient scheduleClient;

		int resourceIdThumb;

		public MyCursorCard(Context context, MyCursorCardAdapter adapter) {
			super(context, R.layout.carddemo_cursor_inner_content);
			this.adapter = adapter;

		}

		/**
		 * Runs whenever the card's inner view is set up. The checkbox is looked up in parent, and
		 * the buttons are looked up in view.
		 */
		public void setupInnerViewElements(ViewGroup parent, View view) {
			final CheckBox mCheckBox = (CheckBox) parent
					.findViewById(R.id.checkBox6);
			mCheckBox.setText(checkboxtext);
			mCheckBox.setChecked(checkboxticked);

			ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);

			ViewToClickToExpand viewToClickToExpand = ViewToClickToExpand
					.builder().highlightView(false).setupView(chevron);
			setViewToClickToExpand(viewToClickToExpand);

			ImageButton removeButton = (ImageButton) view
					.findViewById(R.id.removecorrect);
			// Every listener below, including the checkbox's, is set inside this block, so none of
			// them is attached when the layout has no remove button.
			if (removeButton != null) {
				removeButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The cast requires the application object to be an AnalyticsHelper;
						// anything else throws ClassCastException.
						Tracker t = ((AnalyticsHelper) CopyOfStartActivity.this.getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);

						t.send(new HitBuilders.EventBuilder()
								.setCategory("remove")
								.setAction(checkboxtext)
								.setLabel("remove").build());
						
							// Deletes this card's row by its id through the owning adapter.
							adapter.removeCard(MyCursorCard.this);
							Toast.makeText(
									MyCursorCard.this.getContext(),
									"Item Deleted, please click on Add (+) to add item again",
									Toast.LENGTH_LONG).show();

						
					}

				});

				ImageButton shopButton = (ImageButton) view
						.findViewById(R.id.shopcorrect);
				// With no GLOBAL_ID the shop button is hidden, but its listener is still attached.
				if(EbayDriver.GLOBAL_ID==null){
					shopButton.setVisibility(View.GONE);
				}
				shopButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Tracker t = ((AnalyticsHelper) CopyOfStartActivity.this.getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);

						t.send(new HitBuilders.EventBuilder()
								.setCategory("shop button")
								.setAction(checkboxtext)
								.setLabel("shop button").build());

						Toast.makeText(getContext(), "Baby Stuff Loading...",
								Toast.LENGTH_SHORT).show();
						// The item name and tab choice go through static fields, not intent
						// extras, so they are set before the activity is started.
						MainActivity.textfromlist = checkboxtext;
						ShopTabActivity.tabchoice="shop";
						Intent intent = new Intent(getActivity(),
								ShopTabActivity.class);
						startActivity(intent);

					}

				});
				
				ImageButton infoButton = (ImageButton) view
						.findViewById(R.id.infocorrect);
				if(EbayDriver.GLOBAL_ID==null){
					infoButton.setVisibility(View.GONE);
				}
				infoButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Toast.makeText(getContext(), "Baby Stuff Loading...",
								Toast.LENGTH_SHORT).show();
						MainActivity.textfromlist = checkboxtext;
						// Differs from the shop button only in the tab choice and in sending no
						// analytics event.
						ShopTabActivity.tabchoice="info";
						Intent intent = new Intent(getActivity(),
								ShopTabActivity.class);
						startActivity(intent);

					}

				});

				ImageButton reminderButton = (ImageButton) view
						.findViewById(R.id.remindercorrect);

				reminderButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Tracker t = ((AnalyticsHelper) CopyOfStartActivity.this.getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);

						t.send(new HitBuilders.EventBuilder()
								.setCategory("reminder")
								.setAction(checkboxtext)
								.setLabel("reminder").build());
						
						int mYear;
						int mMonth;
						int mDay;

						// The picker opens on today's date. Calendar.MONTH is zero-based, as
						// DatePickerDialog expects, so it is passed unchanged.
						Calendar c = Calendar.getInstance();
						mYear = c.get(Calendar.YEAR);
						mMonth = c.get(Calendar.MONTH);
						mDay = c.get(Calendar.DAY_OF_MONTH);
						System.out.println("the selected " + mDay);
						// The listener keeps the item text for the event title and description.
						DatePickerDialog dialog = new DatePickerDialog(
								CopyOfStartActivity.this.getActivity(),
								new mDateSetListener(checkboxtext,
										scheduleClient), mYear, mMonth, mDay);
						dialog.setTitle("Add reminder for this item in your phone calendar");
						// Cancel only closes the dialog, so no calendar event is written.
						dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
								"Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
									}
								});
						dialog.show();
					}

				});

				mCheckBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The first character of the checkbox column holds the state ('y' or 'n')
						// and the rest is kept. For example, "n12" becomes "y12" when ticked. The
						// row is matched by its _id, the card id.
						if (mCheckBox.isChecked() == true) {

							String yes = "y";
							String updatetext = checkboxdatafield.subSequence(
									1, checkboxdatafield.length()).toString();
							updatetext = yes + updatetext;
							// updating entry in database
							ContentValues values = new ContentValues();
							values.put("checkbox",
									updatetext);
							String where = "_id=?";
							String[] selectionargs = { MyCursorCard.this.getId() };
							getActivity()
									.getContentResolver()
									.update(CardCursorContract.CardCursor.CONTENT_URI,
											values, where, selectionargs);

						}

						if (mCheckBox.isChecked() == false) {

							String no = "n";
							String updatetext = checkboxdatafield.subSequence(
									1, checkboxdatafield.length()).toString();
							updatetext = no + updatetext;

							ContentValues values = new ContentValues();
							values.put("checkbox",
									updatetext);
							String where = "_id=?";
							String[] selectionargs = { MyCursorCard.this.getId() };
							getActivity()
									.getContentResolver()
									.update(CardCursorContract.CardCursor.CONTENT_URI,
											values, where, selectionargs);

						}

					}
				});

			}

		}
	}

	/**
	 * Builds a card for each cursor row, choosing the card type from the row's name column.
	 */
	public class MyCursorCardAdapter extends CardCursorAdapter {

		CustomCard c;
		CardHeader header;
		CustomExpandCard expand = null;

		int flag = 0;

		public MyCursorCardAdapter(Context context) {
			super(context);
		}

		@Override
		protected Card getCardFromCursor(Cursor cursor) {
			Card card = null;
			// A row named "register baby sleep" becomes a subscribe card. Its dialog is shown with
			// the activity's framework fragment manager, not the support one.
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

						dialog.show(getActivity().getFragmentManager(),
								"dialog");
					}

				});

			} else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("no toabc alcohol")) {
				// A row named "no toabc alcohol" becomes a fixed advice card with no checkbox and
				// no buttons.
				card = new Card(super.getContext());
				CardHeader h = new CardHeader(super.getContext());

				h.setTitle("Avoid Alcohol during pregnancy");
				card.addCardHeader(h);

				card.setTitle("Your baby will be affected");
				card.setOnClickListener(new Card.OnCardClickListener() {

					@Override
					public void onClick(Card card, View view) {

						Toast.makeText(getContext(), "Ehecklist item deleted",
								Toast.LENGTH_SHORT).show();

					}

				});
			}

			else {

				// Any other name becomes a checklist card filled from the row.
				MyCursorCard cursorCard = new MyCursorCard(super.getContext(), this);

				card = cursorCard;

				setCardFromCursor(cursorCard, cursor);
				cursorCard.addCardHeader(header);
				
				// Each card gets its own new expand view. The expand field only keeps the most
				// recent one.
				expand = new CustomExpandCard(super.getContext());
				cursorCard.addCardExpand(expand);
				
			}

			return card;
		}

		private void setNormalCardFromCursor(Card card, Cursor cursor) {
			CardHeader h = new CardHeader(super.getContext());
			h.setTitle("Mom knows whats bestFFFFFFFFFFFFFFFFFF");
			card.addCardHeader(h);
			card.setBackgroundResourceId(R.drawable.babyclean);
			card.setTitle("Click here for your baby shopping needs");
			card.setOnClickListener(new Card.OnCardClickListener() {

				@Override
				public void onClick(Card card, View view) {

					Toast.makeText(getContext(), "Ehecklist item deleted",
							Toast.LENGTH_SHORT).show();

				}

			});

		}

		/**
		 * Only a first character of 'y' ticks the box; 'n' or any other character leaves it
		 * unticked. An empty column value makes charAt(0) throw.
		 */
		private void setCardFromCursor(MyCursorCard card, Cursor cursor) {
			String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
			if (checkboxval.charAt(0) == 'y') {
				card.checkboxticked = true;
			} else {
				card.checkboxticked = false;
			}

			card.checkboxdatafield = checkboxval;

			if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {

				card.mainTitle = "Mom know what is best for the baby";
				card.secondaryTitle = "click here for your baby shopping needs";
				card.mainHeader = "";
				// The integer _id is stored as text, for example 7 becomes "7", and later serves
				// as the selection argument for update and delete.
				card.setId("" + cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN));
				card.setBackgroundResourceId(R.drawable.babyclean);

				card.setOnClickListener(new Card.OnCardClickListener() {

					@Override
					public void onClick(Card card, View view) {

						Toast.makeText(getContext(), "Ehecklist item deleted",
								Toast.LENGTH_SHORT).show();

					}

				});
			} else {

				card.setBackgroundResourceId(R.color.white);
				// The name column is both the checkbox label and the card title.
				card.checkboxtext = cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
				card.setTitle(card.checkboxtext);
				card.setId("" + cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN));

				card.setOnClickListener(new Card.OnCardClickListener() {

					@Override
					public void onClick(Card card, View view) {

						Toast.makeText(getContext(), "Baby Stuff Loading...",
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(getActivity(),
								ShopTabActivity.class);
						// getTitle here is the clicked card's title, which is the row's name.
						MainActivity.textfromlist = card.getTitle();
						ShopTabActivity.tabchoice="shop";
						Tracker t = ((AnalyticsHelper) CopyOfStartActivity.this.getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);

						t.send(new HitBuilders.EventBuilder()
								.setCategory("card click")
								.setAction(MainActivity.textfromlist)
								.setLabel("card click button").build());
					
						startActivity(intent);

					}

				});
				// Without GLOBAL_ID the card is not clickable, matching the hidden shop and info
				// buttons.
				if(EbayDriver.GLOBAL_ID==null){
					card.setClickable(false);
				}

			}
		}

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
	
	            getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI, values);
          
            mAdapter.notifyDataSetChanged();

		}

		/**
		 * Deletes the card's row from the provider.
		 */
		protected void removeCard(BaseCard card) {
			
			ContentResolver resolver = getActivity().getContentResolver();
			resolver.delete(CardCursorContract.CardCursor.CONTENT_URI,
					"_id = ? ", new String[] {card.getId()});

			mAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Turns the chosen date into a one-hour calendar event for the item, plus an alert reminder.
	 */
	class mDateSetListener implements DatePickerDialog.OnDateSetListener {
		String message;
		private ScheduleClient scheduleClient;

		public mDateSetListener(String message, ScheduleClient scheduleClient) {
			super();
			this.message = message;
			this.scheduleClient = scheduleClient;
		}

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// Acts only while the picker view is visible on screen.
			if (view.isShown()) {


				Calendar c = Calendar.getInstance();
				// set(year, month, day) leaves the time fields as they were, so the event starts
				// at the current time of day on the chosen date. For example, picking at 14:30
				// gives a 14:30 start.
				c.set(year, monthOfYear, dayOfMonth);

				Long startMillis = c.getTimeInMillis();

				ContentValues event = new ContentValues();

				event.put(Events.CALENDAR_ID, 1);
				event.put(Events.TITLE, "baby checklist " + message);
				event.put(Events.DESCRIPTION, "buy " + message);

				event.put(Events.DTSTART, startMillis);
				event.put(Events.DURATION, "PT1H");
				event.put(Events.ALL_DAY, 0); // 0 for false, 1 for true
				event.put(Events.HAS_ALARM, 1); // 0 for false, 1 for true

				// The calendar provider needs a time zone on event insert, and the device default
				// is used here.
				String timeZone = TimeZone.getDefault().getID();
				event.put(Events.EVENT_TIMEZONE, timeZone);
				Uri baseUri;
				// Chooses the calendar authority by platform level; FROYO is API level 8.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					baseUri = Uri.parse("content://com.android.calendar/events");
				} else {
					baseUri = Uri.parse("content://calendar/events");
				}
				Uri uri = getActivity().getContentResolver().insert(baseUri, event);
				// insert returns null when the calendar takes no event; then no reminder is added.
				if (uri == null) {
					Toast.makeText(getActivity(),
							"Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG)
							.show();
					return;
				}
				// The new event id is the last path segment of the returned URI, for example
				// .../events/42 gives 42.
				long eventID = Long.parseLong(uri.getLastPathSegment());
				ContentResolver cr = getActivity().getContentResolver();

				ContentValues values = new ContentValues();

				// The reminder fires as an alert 15 minutes before the event starts.
				values.put(CalendarContract.Reminders.MINUTES, 15);
				values.put(CalendarContract.Reminders.EVENT_ID, eventID);
				values.put(CalendarContract.Reminders.METHOD,
						CalendarContract.Reminders.METHOD_ALERT);

				// A failed reminder insert is only printed, and the success toast below still
				// appears.
				try {
					cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
				} catch (Exception e) {
					e.printStackTrace();

				}
				Toast.makeText(getActivity(),
						"Reminder Added to Phone Calendar", Toast.LENGTH_LONG)
						.show();
			}

		}

	}
}
