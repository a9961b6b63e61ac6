/*
 * Shows the checklist items of one grouping as an expandable card list under a half-screen header
 * image, and lets the user tick, remove, shop for, or set a calendar reminder for each item. A
 * CursorLoader queries the card content provider for rows whose grouping equals the static sel.
 * Each loaded cursor is swapped into MyCursorCardAdapter, which turns every row into a card. Most
 * rows become a MyCursorCard, whose inner view wires its buttons to the provider, to
 * ShopTabActivity through the static MainActivity.textfromlist and ShopTabActivity.tabchoice, and
 * to mDateSetListener, which writes a calendar event and reminder. The query uses whatever sel
 * holds when the loader is created.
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

/**
 * Acts as its own loader callback, so each list refresh runs through onCreateLoader,
 * onLoadFinished and onLoaderReset on this instance.
 */
public class babyplaytimefragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	public static int fl = 0;
	public static int i = 0;
	WebView mWvPlaceDetails;
	CardListView listView;
	MyCursorCardAdapter mAdapter;

	public static double lat;
	public static double lon;

	public static String name;

	
	/**
	 * Grouping value the loader filters on; it is read in onCreateLoader, so a change takes effect
	 * only when the loader is created or restarted.
	 */
	public static String sel;

	private ImageView mNormalImage;
	private ImageView mBlurredImage;

	private float alpha;
	private View headerView;
	private ListView mList;
	Bitmap bmpBlurred;
	private Switch mSwitch;

	/**
	 * Header height in pixels; onCreateView replaces the 500 start value with half the screen
	 * height, and because it is static the last computed value is shared by all instances.
	 */
	private static int TOP_HEIGHT = 500;

	private static final String BLURRED_IMG_PATH = "blurred_image.png";
	Bitmap image;
	Bitmap newImg;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(
				R.layout.demo_fragment_native_list_cursor, container, false);

		// This image is moved during scrolling by the scroll listener below.
		mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);

		mNormalImage.setImageResource(R.drawable.babytoy1);

		ArrayList<Card> cardss = new ArrayList<>();

		mAdapter = new MyCursorCardAdapter(getActivity());
		headerView = new View(getActivity());
		 int screenLayout = getResources().getConfiguration().screenLayout &
		 Configuration.SCREENLAYOUT_SIZE_MASK;

			DisplayMetrics metrics = getActivity().getResources()
					.getDisplayMetrics();
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			// Header takes up half of the screen height
			TOP_HEIGHT = height / 2;
			

		// AbsListView.LayoutParams is used because the view becomes a list header row.
		headerView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, TOP_HEIGHT));

		

		listView = (CardListView) rootView
				.findViewById(R.id.carddemo_list_cursor);

		if (listView != null) {

			// The header is added before setAdapter, which older ListView versions require for
			// header views.
			listView.addHeaderView(headerView);

			listView.setAdapter(mAdapter);
		}

		// restartLoader discards any earlier loader with id 0, so a recreated view queries again
		// with the current sel.
		getLoaderManager().restartLoader(0, null, this);

		String[] lorem = getResources().getStringArray(R.array.list_content);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Do Nothing
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Image Scrolling
				mNormalImage.setTop(headerView.getTop() / 2);
				
			}
		});

		return rootView;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		
		 String where = null;
		 String[] selectionargs = null;
		 
		 // Only rows whose grouping column equals sel are returned, ordered by ascending _id.
		 selectionargs = new String[] {sel};
		 where = "grouping=?";

		CursorLoader cl = new CursorLoader(getActivity(),
				CardCursorContract.CardCursor.CONTENT_URI,
				CardCursorContract.CardCursor.ALL_PROJECTION, where, selectionargs,
				"_id ASC");
		return cl;

	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// A load that finishes after the fragment has left its activity is ignored.
		if (getActivity() == null) {
			return;
		}
		mAdapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference to the old cursor before the loader closes it.
		mAdapter.swapCursor(null);
	}

	/**
	 * Builds one card per cursor row and owns the provider writes that add or delete rows.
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
		 * Picks a card type from the row's name column. Two fixed names yield plain Cards with a
		 * fixed header, title and background. Every other name yields a MyCursorCard filled from
		 * the row and given an expandable section.
		 */
		@Override
		protected Card getCardFromCursor(Cursor cursor) {

			MyCursorCard card;
			Card card1;
			if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("baby muslin cloth")) {
				card1 = new Card(super.getContext());
				final CardHeader h = new CardHeader(super.getContext());
				h.setTitle("Mom knows whats best");

				card1.addCardHeader(h);
				card1.setBackgroundResourceId(R.drawable.babyclean);
				card1.setTitle("Click here for your baby shopping needs");
				card1.setOnClickListener(new Card.OnCardClickListener() {
					@Override
					public void onClick(Card card, View view) {
						Toast.makeText(getContext(), "Ehecklist item deleted",
								Toast.LENGTH_SHORT).show();

					}
				});

			} else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("formula milk")) {
				card1 = new Card(super.getContext());
				final CardHeader h = new CardHeader(super.getContext());
				h.setTitle("Avoid Alcohol during pregnancy");

				card1.addCardHeader(h);
				card1.setBackgroundResourceId(R.drawable.babyclean);
				card1.setTitle("Your baby will be affected");
				card1.setOnClickListener(new Card.OnCardClickListener() {
					@Override
					public void onClick(Card card, View view) {
						Toast.makeText(getContext(), "Ehecklist item deleted",
								Toast.LENGTH_SHORT).show();

					}
				});

			} else {

				// MyCursorCard keeps this adapter so its remove button can call removeCard.
				card = new MyCursorCard(super.getContext(), this);
				card1 = card;
				setCardFromCursor(card, cursor);
				card.addCardHeader(header);

				expand = new CustomExpandCard(super.getContext());
				card.addCardExpand(expand);
			}
			return card1;
		}

		private void setNormalCardFromCursor(Card card, Cursor cursor) {
			final CardHeader h = new CardHeader(super.getContext());
			h.setTitle("Mom knows whats best");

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
		 * Copies the row into the card. The checkbox column must be non-empty, because its first
		 * character is the ticked flag: a value of y1 ticks the box and n1 leaves it clear.
		 */
		private void setCardFromCursor(MyCursorCard card, Cursor cursor) {

			String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
			if (checkboxval.charAt(0) == 'y') {
				card.checkboxticked = true;
			} else {
				card.checkboxticked = false;
			}
			// The full raw value is kept so that a later tick can replace only the first
			// character.
			card.checkboxdatafield = checkboxval;

			// A row named rere gets fixed promotional texts instead of its own name.
			if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {

				card.mainTitle = "Mom know what is best for the baby";
				card.secondaryTitle = "click here for your baby shopping needs";
				card.mainHeader = "";
				// The card id is the row _id as a string; removeCard and the checkbox update match
				// rows by it.
				card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");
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
				card.checkboxtext = cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
				card.setTitle(card.checkboxtext);
				card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");
				card.setOnClickListener(new Card.OnCardClickListener() {

					@Override
					public void onClick(Card card, View view) {
						Toast.makeText(getContext(), "Baby Stuff Loading...",
								Toast.LENGTH_SHORT).show();

						// The tapped item reaches ShopTabActivity through static fields rather
						// than intent extras, so both must be set before startActivity.
						Intent intent = new Intent(getActivity(),
								ShopTabActivity.class);
						MainActivity.textfromlist = card.getTitle();
						ShopTabActivity.tabchoice = "shop";
						Tracker t = ((AnalyticsHelper) getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
								.setCategory("card click")
								.setAction(MainActivity.textfromlist)
								.setLabel("card click button").build());
						startActivity(intent);

					}
				});

				// Without a GLOBAL_ID the card is still shown but ignores taps.
				if (EbayDriver.GLOBAL_ID == null) {
					card.setClickable(false);
				}
			}
		}

		/**
		 * Inserts a default row into the grouping named by the selected action bar tab. The
		 * checkbox value is the string y1, since "y" + 1 concatenates, so the new item starts
		 * ticked.
		 */
		private void saveData() {

			String name = "new item";
			int amount = 0;

			String grouping = MainActivity.actionBar.getSelectedTab().getText()
					.toString();

			String checkbox = "y" + 1;

			ContentValues values = new ContentValues();

			values.put("name", name);

			values.put("amount", amount);
			values.put("grouping", grouping);
			values.put("checkbox", checkbox);

			getActivity().getContentResolver().insert(
					CardCursorContract.BASE_CONTENT_URI, values);

			// notifyDataSetChanged only redraws from the current cursor; the new row appears once
			// onLoadFinished swaps in a fresh one.
			mAdapter.notifyDataSetChanged();

		}

		/**
		 * Deletes the provider row whose _id equals the card id; the list changes once a new
		 * cursor arrives.
		 */
		protected void removeCard(BaseCard card) {

			String selectionClause = "_id = ? ";

			String arg = card.getId();

			// Resolver
			ContentResolver resolver = getActivity().getContentResolver();

			// Delete the card's row
			resolver.delete(CardCursorContract.CardCursor.CONTENT_URI,
					selectionClause, new String[] { arg });

			mAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * Card for an ordinary checklist row. It inflates carddemo_cursor_inner_content and wires its
	 * checkbox and action buttons each time its inner view is set up.
	 */
	public class MyCursorCard extends Card {

		String checkboxtext;
		String mainTitle;
		String secondaryTitle;
		String mainHeader;
		String checkboxdatafield;
		int resourceIdThumb;
		/**
		 * Set by setCardFromCursor before the card is shown; setChecked unboxes it.
		 */
		Boolean checkboxticked;
		MyCursorCardAdapter adapter;
		int fl = 0;
		private ScheduleClient scheduleClient;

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
		 * The checkbox is looked up in parent, while the buttons come from view. The button and
		 * checkbox listeners are attached only when the remove button exists in the layout.
		 */
		@Override
		public void setupInnerViewElements(ViewGroup parent, View view) {

			CheckBox mCheckBox = (CheckBox) parent
					.findViewById(R.id.checkBox6);

			mCheckBox.setText(checkboxtext);
			mCheckBox.setChecked(checkboxticked);


			
			ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);
			// Tapping the chevron, not the whole card, expands the CustomExpandCard section.
			ViewToClickToExpand viewToClickToExpand = ViewToClickToExpand
					.builder().highlightView(false).setupView(chevron);
			setViewToClickToExpand(viewToClickToExpand);

		

			ImageButton removeButton = (ImageButton) view
					.findViewById(R.id.removecorrect);
			if (removeButton != null) {
				removeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Tracker t = ((AnalyticsHelper) getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
								.setCategory("remove")
								.setAction(checkboxtext)
								.setLabel("remove").build());

						
						// MyCursorCard.this names the card, because this would refer to the click
						// listener.
						adapter.removeCard(MyCursorCard.this);

						Toast.makeText(getContext(),
								"Item Deleted, please click on Add (+) to add item again", Toast.LENGTH_LONG)
								.show();

					}
				});

				ImageButton shopButton = (ImageButton) view
						.findViewById(R.id.shopcorrect);
				// With no GLOBAL_ID the shop and info buttons are hidden, though their listeners
				// are still attached.
				if (EbayDriver.GLOBAL_ID == null) {
					shopButton.setVisibility(View.GONE);

				}

				shopButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Toast.makeText(getContext(), "Baby Stuff Loading...",
								Toast.LENGTH_SHORT).show();

						MainActivity.textfromlist = checkboxtext;
						Tracker t = ((AnalyticsHelper) getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
								.setCategory("shop button")
								.setAction(MainActivity.textfromlist)
								.setLabel("shop button").build());
						ShopTabActivity.tabchoice = "shop";
						Intent intent = new Intent(getActivity(),
								ShopTabActivity.class);
						startActivity(intent);

					}
				});

				ImageButton infoButton = (ImageButton) view
						.findViewById(R.id.infocorrect);
				if (EbayDriver.GLOBAL_ID == null) {
					infoButton.setVisibility(View.GONE);

				}
				infoButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Toast.makeText(getContext(), "Baby Stuff Loading...",
								Toast.LENGTH_SHORT).show();

						MainActivity.textfromlist = checkboxtext;
						// tabchoice selects which ShopTabActivity tab opens: info here, and shop
						// for the other two entry points.
						ShopTabActivity.tabchoice = "info";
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

						
						Tracker t = ((AnalyticsHelper) getActivity()
								.getApplication())
								.getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
								.setCategory("reminder")
								.setAction(checkboxtext)
								.setLabel("reminder").build());

						// The picker opens on today's date in the device's default time zone.
						Calendar c = Calendar.getInstance();
						int mYear = c.get(Calendar.YEAR); // current year
						int mMonth = c.get(Calendar.MONTH); // current month
						int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
						System.out.println("the selected " + mDay);

						// The listener captures the item name at click time and uses it for the
						// event title and description.
						DatePickerDialog mDatePicker = new DatePickerDialog(
								getActivity(), new mDateSetListener(
										checkboxtext, scheduleClient), mYear, mMonth,
								mDay);

						// Cancel only dismisses the dialog, so no calendar write happens.
						mDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE,
								"Cancel", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {

										dialog.dismiss();

									}
								});

						mDatePicker
								.setTitle("Add reminder for this item in your phone calendar");
						mDatePicker.show();

					}
				});

				mCheckBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {



						if (mCheckBox.isChecked()) {

							// Example: a stored value of n1 becomes y1; only the first character
							// changes.
							String yes = "y";
							String updatetext = checkboxdatafield.subSequence(
									1, (checkboxdatafield.length())).toString();
							updatetext = yes + updatetext;
							

							ContentValues values = new ContentValues();
							values.put("checkbox", updatetext);
							// The row is matched by its _id, the card id.
							String where = "_id=?";
							String[] selectionargs = new String[] { MyCursorCard.this
									.getId() };

							getActivity()
									.getContentResolver()
									.update(CardCursorContract.CardCursor.CONTENT_URI, values,
											where, selectionargs);
						} else {

							// Unticking puts n in front of the same remainder, so y1 becomes n1.
							String no = "n";
							String updatetext = checkboxdatafield.subSequence(
									1, (checkboxdatafield.length())).toString();
							updatetext = no + updatetext;


							ContentValues values = new ContentValues();
							values.put("checkbox", updatetext);
							String where = "_id=?";
							String[] selectionargs = new String[] { MyCursorCard.this
									.getId() };

							getActivity()
									.getContentResolver()
									.update(CardCursorContract.CardCursor.CONTENT_URI, values,
											where, selectionargs);

						}

					}
				});

			}

		}

	}


	/**
	 * Turns a picked date into a one hour calendar event for the item, with an alert fifteen
	 * minutes before it starts.
	 */
	class mDateSetListener implements DatePickerDialog.OnDateSetListener {

		String message;

		private ScheduleClient scheduleClient;
		
		public mDateSetListener(String message, ScheduleClient scheduleClient) {

			this.message = message;
			this.scheduleClient = scheduleClient;

		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The calendar is written only while the picker view is still showing.
			if (view.isShown()) {


				Calendar c = Calendar.getInstance();
				// Only the date fields change, so the event starts at the current time of day on
				// the picked date. Picking the 3rd at 14:20 gives a 14:20 start on the 3rd.
				c.set(year, monthOfYear, dayOfMonth);

				Long startMillis = c.getTimeInMillis();

				ContentValues event = new ContentValues();
				// Every event goes into the calendar with id 1.
				event.put(CalendarContract.Events.CALENDAR_ID, 1);
				event.put(CalendarContract.Events.TITLE, "baby checklist "
						+ message);
				event.put(CalendarContract.Events.DESCRIPTION, "buy " + message);
				event.put(CalendarContract.Events.DTSTART, startMillis);
				// PT1H is a duration of one hour.
				event.put(CalendarContract.Events.DURATION, "PT1H");
				event.put(CalendarContract.Events.ALL_DAY, 0); // 0 for false, 1
																// for
																// true
				event.put(CalendarContract.Events.HAS_ALARM, 1); // 0 for false,
																	// 1
																	// for
																	// true
				String timeZone = TimeZone.getDefault().getID();
				// The calendar provider requires EVENT_TIMEZONE when an event is inserted.
				event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);

				Uri baseUri;

				// Froyo and later use the com.android.calendar authority; older releases use
				// calendar.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					baseUri = Uri.parse("content://com.android.calendar/events");
				} else {
					baseUri = Uri.parse("content://calendar/events");
				}

				Uri uri = getActivity().getContentResolver().insert(baseUri,
						event);
				// A null Uri from a failed insert means no event, so no reminder is added.
				if (uri == null) {
					Toast.makeText(getActivity(),
							"Reminder could not be added to Phone Calendar",
							Toast.LENGTH_LONG).show();
					return;
				}
				// The new event's id is the last path segment of the returned Uri.
				long eventID = Long.parseLong(uri.getLastPathSegment());

				ContentResolver cr = getActivity().getContentResolver();
				ContentValues values = new ContentValues();
				// The alert fires 15 minutes before the event start.
				values.put(CalendarContract.Reminders.MINUTES, 15);
				values.put(CalendarContract.Reminders.EVENT_ID, eventID);
				values.put(CalendarContract.Reminders.METHOD,
						CalendarContract.Reminders.METHOD_ALERT);
				// A failed reminder insert is only printed. The event stays in the calendar and
				// the success toast still shows.
				try {
					cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				Toast.makeText(getActivity(),
						"Reminder Added to Phone Calendar", Toast.LENGTH_LONG)
						.show();

			}

		}
	}

}
