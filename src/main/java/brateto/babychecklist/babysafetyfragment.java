/*
 * Shows the checklist items of one group as cards in a list, loaded through a cursor loader from
 * the app's content provider and filtered by the static `sel` value, with a half-screen blank
 * header over an image. The loader's cursor is swapped into MyCursorCardAdapter, which builds one
 * card per row. Two item names get fixed cards, and every other row becomes a MyCursorCard with a
 * checkbox and remove, shop, info and reminder buttons. Ticking the checkbox rewrites the first
 * character of the row's checkbox column through the content resolver. The reminder button opens a
 * date picker whose listener inserts a calendar event with an alert.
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
import java.util.List;
import java.util.TimeZone;

/**
 * Implementing the loader callbacks lets restartLoader(0, null, this) route creation, delivery and
 * reset of the cursor back into this fragment.
 */
public class babysafetyfragment extends Fragment implements  LoaderManager.LoaderCallbacks<Cursor>{


	MyCursorCardAdapter mAdapter;
	CardListView listView;
	public static double lat;
	public static double lon;
	WebView mWvPlaceDetails;
	public static String name;
	/**
	 * Value matched against the grouping column. It is read each time onCreateLoader runs, so it
	 * must be set before the loader is started or restarted.
	 */
	public static String sel;

	private Switch mSwitch;
	Bitmap newImg;
	Bitmap image;
	Bitmap bmpBlurred;
	private static final String BLURRED_IMG_PATH = "blurred_image.png";
	private float alpha;
	private ImageView mNormalImage;
	private ImageView mBlurredImage;
	private ListView mList;
	private View headerView;

	/**
	 * The starting value is replaced in onCreateView by half the screen height.
	 */
	private static int TOP_HEIGHT = 500;
	public static int fl = 0;

	public static int i=0;


	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// get the view we created
		View rootView = inflater.inflate(
				R.layout.demo_fragment_native_list_cursor, container, false);
		// get the image view from that inflated view
		mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);

		List<Card> cards = new ArrayList<Card>();


		mAdapter = new MyCursorCardAdapter(getActivity());

		// Add Header to listView
		headerView = new View(getActivity());
		// We have to set a proper height to HeaderView

		int screenLayout = getResources().getConfiguration().screenLayout;
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;

		// A 1920-pixel-tall screen gives a 960-pixel header. The empty header pushes the first
		// card down so the image behind the list stays visible.
		TOP_HEIGHT = h_screen / 2;


		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				TOP_HEIGHT));


		listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);


		if (listView!=null){
			// The header is added before setAdapter because older ListView versions accept headers
			// only before an adapter is attached.
			listView.addHeaderView(headerView);
			listView.setAdapter(mAdapter);

		}

		// restartLoader, unlike initLoader, drops any earlier loader with id 0, so a new query
		// runs with the current `sel` each time the view is created.
		getLoaderManager().restartLoader(0, null, this);

		String[] integerList = getResources().getStringArray(R.array.list_content);	


		// Register the ListView  Components
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {


				// This moves the image at half the scroll speed. When the header's top reaches
				// -200 as it scrolls off, the image top goes to -100.
				mNormalImage.setTop(headerView.getTop() / 2);

			}
		});

		return rootView;

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {




		String selectionargs[] = {sel};


		// Only rows whose grouping equals `sel` are returned, sorted by ascending _id.
		String where = "grouping=?";

		CursorLoader loader = new CursorLoader(getActivity(),
				CardCursorContract.CardCursor.CONTENT_URI,CardCursorContract.CardCursor.ALL_PROJECTION,
				where, selectionargs,"_id ASC");
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		// When the fragment is no longer attached to an activity, the delivered cursor is not
		// handed to the adapter.
		if (getActivity() != null) {
			mAdapter.swapCursor(data);
		}

	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Swapping in null drops the adapter's reference to the old cursor before the loader
		// closes it.
		mAdapter.swapCursor(null);
	}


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


			if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("baby muslin cloth")) {

				Card mycard = new Card(super.getContext());
				CardHeader h = new CardHeader(super.getContext());
				h.setTitle("Mom knows whats best");
				mycard.addCardHeader(h);
				mycard.setBackgroundResourceId(R.drawable.babyclean);
				mycard.setTitle("Click here for your baby shopping needs");
				mycard.setOnClickListener(new Card.OnCardClickListener(){

					@Override
					public void onClick(Card card, View view) {


						Toast.makeText(getContext(), "Ehecklist item deleted",Toast.LENGTH_SHORT).show();

					}});

				result = mycard;


			}  else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("formula milk")) {

				Card mycard = new Card(super.getContext());
				CardHeader h = new CardHeader(super.getContext());

				h.setTitle("Avoid Alcohol during pregnancy");
				mycard.addCardHeader(h);
				


				mycard.setBackgroundResourceId(R.drawable.babyclean);
				mycard.setTitle("Your baby will be affected");
				mycard.setOnClickListener(new Card.OnCardClickListener(){

					@Override
					public void onClick(Card card, View view) {


						Toast.makeText(getContext(), "Ehecklist item deleted",Toast.LENGTH_SHORT).show();

					}});

				result = mycard;

			} else {


				MyCursorCard myCard = new MyCursorCard(
						super.getContext(), this);
				
				setCardFromCursor(myCard, cursor);
				result = myCard;
				myCard.addCardHeader(header);
				
				// A new expand section is made for every card, so the field holds only the one
				// built last.
				expand = new CustomExpandCard(super.getContext());
				myCard.addCardExpand(expand);



			}




			return result;
		}


		

		/**
		 * Applies to an existing card the same header, background, title and toast as the "baby
		 * muslin cloth" card. The cursor is not read.
		 */
		private void setNormalCardFromCursor(Card card, Cursor cursor) {

			CardHeader h = new CardHeader(super.getContext());
			h.setTitle("Mom knows whats best");


			card.addCardHeader(h);
			card.setBackgroundResourceId(R.drawable.babyclean);
			card.setTitle("Click here for your baby shopping needs");
			card.setOnClickListener(new Card.OnCardClickListener(){

				@Override
				public void onClick(Card card, View view) {


					Toast.makeText(getContext(), "Ehecklist item deleted",Toast.LENGTH_SHORT).show();

				}});



		}


		
			
			



		/**
		 * The checkbox column packs the ticked state into its first character, where 'y' means
		 * ticked, and keeps the whole string for later writes. "y1" gives a ticked box, and an
		 * empty string would make charAt(0) throw.
		 */
		private void setCardFromCursor(MyCursorCard card, Cursor cursor) {


			String checkboxval = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);

			if (checkboxval.charAt(0)=='y'){
				card.checkboxticked=true;


			}else{
				card.checkboxticked=false;
			}


			card.checkboxdatafield=checkboxval;


			if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {

				card.mainTitle = "Mom know what is best for the baby";
				card.secondaryTitle = "click here for your baby shopping needs";
				card.mainHeader = "";
				card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");
				card.setBackgroundResourceId(R.drawable.babyclean);



				card.setOnClickListener(new Card.OnCardClickListener() {

					@Override
					public void onClick(Card card, View view) {



						Toast.makeText(getContext(),
								"Ehecklist item deleted", Toast.LENGTH_SHORT)
								.show();

					}
				});
			} else {


				// The card id is the row's _id as a string. removeCard and the checkbox updates
				// later use it as the selection argument.
				card.setBackgroundResourceId(R.color.white);
				card.checkboxtext=cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
				card.setTitle(card.checkboxtext);
				card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");


				card.setOnClickListener(new Card.OnCardClickListener() {


					@Override
					public void onClick(Card card, View view) {
						Toast.makeText(getContext(),
								"Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(getActivity(), ShopTabActivity.class);



						// The item text reaches ShopTabActivity through static fields, which are
						// set before startActivity so the new activity can read them.
						MainActivity.textfromlist=card.getTitle();

						ShopTabActivity.tabchoice="shop";



						Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
						.setCategory("card click")
						.setAction(MainActivity.textfromlist)
						.setLabel("card click button")
						.build());
						startActivity(intent);

					}
				});

				// Without EbayDriver.GLOBAL_ID the whole card is not clickable, so the shop screen
				// cannot be opened from it.
				if (EbayDriver.GLOBAL_ID==null){
					card.setClickable(false);
				}


			}



		}




		/**
		 * Inserts a default row into the group of the currently selected action bar tab. It starts
		 * ticked with checkbox "y1" and amount 0.
		 */
		private void saveData() {

			String name = "new item";

			int amount = 0;

			String grouping= MainActivity.actionBar.getSelectedTab().getText().toString();

			String checkbox="y1";


			//--------START: INSERT INTO CURSOR AND NOTIFY IT OF DATA CHANGES
			ContentValues values = new ContentValues();

			values.put("name", name);
			values.put("amount", amount);
			values.put("grouping", grouping);
			values.put("checkbox", checkbox);

			getActivity().getContentResolver().insert(
					CardCursorContract.BASE_CONTENT_URI, values);
			mAdapter.notifyDataSetChanged();
			//--------END



		}


		/**
		 * Deletes the provider row whose _id equals the card id set in setCardFromCursor.
		 */
		protected void removeCard(BaseCard mCard) {

			ContentResolver resolver = getActivity().getContentResolver();
			resolver.delete(CardCursorContract.CardCursor.CONTENT_URI,
					"_id = ? ",
					new String[] { mCard.getId() });
			mAdapter.notifyDataSetChanged();




		}

	}

	/**
	 * Card bound to one cursor row. setCardFromCursor fills its fields before
	 * setupInnerViewElements copies them into the inflated views.
	 */
	public class MyCursorCard extends Card   {
		/**
		 * variables for this card's UI
		 */
		int fl=0;

		String checkboxtext;
		MyCursorCardAdapter adapter;


		String mainTitle;
		String mainHeader;
		int resourceIdThumb;
		String secondaryTitle;
		String checkboxdatafield;
		/**
		 * The value is unboxed by setChecked, so setCardFromCursor must assign it before the views
		 * are bound.
		 */
		Boolean checkboxticked;

		private ScheduleClient scheduleClient;



		public String getCheckboxtext() {
			return checkboxtext;
		}
		public void setCheckboxtext(String checkboxtext) {
			this.checkboxtext = checkboxtext;
		}
		public MyCursorCard(final Context context, final MyCursorCardAdapter adapter) {

			super(context, R.layout.carddemo_cursor_inner_content);
			this.adapter=adapter;

		}

		@Override
		public void setupInnerViewElements(ViewGroup parent, View view) {


			// The checkbox is looked up from the parent, while the buttons are looked up from the
			// inner view.
			final CheckBox mCheckBox=(CheckBox) parent.findViewById(R.id.checkBox6);


			mCheckBox.setText(checkboxtext);

			mCheckBox.setChecked(checkboxticked);



			final ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);
			final ViewToClickToExpand viewToClickToExpand;
			// Clicking the chevron toggles the expand section attached in getCardFromCursor, and
			// the chevron itself is not highlighted.
			viewToClickToExpand = ViewToClickToExpand.builder().highlightView(false).setupView(chevron);
			setViewToClickToExpand(viewToClickToExpand);


			final ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);


			// The shop, info, reminder and checkbox listeners are all set up inside this check, so
			// they are wired only when the layout has a remove button.
			if (removeButton!=null){

				removeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
						.setCategory("remove")
						.setAction(checkboxtext)
						.setLabel("remove")
						.build());
						

						// An analytics event is sent first. The row is then deleted through the
						// adapter, which owns the content resolver call.
						adapter.removeCard(MyCursorCard.this);
						Toast.makeText(getContext(), "Item Deleted, please click on Add (+) to add item again",Toast.LENGTH_LONG).show();

					}
				});





				final ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);



				// Without EbayDriver.GLOBAL_ID the shop button is hidden, while its listener is
				// still attached.
				if (EbayDriver.GLOBAL_ID==null){
					shopButton.setVisibility(View.GONE);
				}


				shopButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

						MainActivity.textfromlist=checkboxtext;
						Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
						.setCategory("shop button")
						.setAction(MainActivity.textfromlist)
						.setLabel("shop button")
						.build());
						
						ShopTabActivity.tabchoice="shop";

						Intent intent = new Intent(getActivity(), ShopTabActivity.class);
						
						startActivity(intent);
					}
				});


				final ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);


				if (EbayDriver.GLOBAL_ID==null){
					infoButton.setVisibility(View.GONE);
				}


				infoButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();

						MainActivity.textfromlist=checkboxtext;

						// "info" rather than "shop" selects which tab ShopTabActivity is told to
						// show, and the item text is passed the same way.
						ShopTabActivity.tabchoice="info";

						Intent intent = new Intent(getActivity(), ShopTabActivity.class);

						startActivity(intent);
					}
				});


				final ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);


				reminderButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
						t.send(new HitBuilders.EventBuilder()
						.setCategory("reminder")
						.setAction(checkboxtext)
						.setLabel("reminder")
						.build());
						
						// The picker opens on today's date, taken from the device's default
						// calendar.
						final Calendar c = Calendar.getInstance();
						int mYear = c.get(Calendar.YEAR);
						int mMonth = c.get(Calendar.MONTH);
						int mDay = c.get(Calendar.DAY_OF_MONTH);

						System.out.println("the selected "+ mDay);


						// The listener gets the item text, which becomes the event title and
						// description.
						DatePickerDialog dialog = new DatePickerDialog(getActivity(),
								new mDateSetListener(checkboxtext,scheduleClient), mYear, mMonth,
								mDay);
						dialog.setTitle("Add reminder for this item in your phone calendar");
						// The negative button is replaced so that Cancel only dismisses the
						// dialog, and no date is reported.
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
					public void onClick(View v) {

						// By the time the click listener runs, isChecked already holds the new
						// state.
						if (mCheckBox.isChecked()){

							String yes="y";

							// first character holds the ticked state
							String updatetext=checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();


							// Only the first character changes. A stored "n1" is written back as
							// "y1".
							updatetext=yes+updatetext;

							ContentValues values = new ContentValues();


							values.put("checkbox", updatetext);


							// The row is matched by its _id, the card id.
							String where = "_id=?";
							String selectionargs[] = {MyCursorCard.this.getId()};


							getActivity().getContentResolver().update(
									CardCursorContract.CardCursor.CONTENT_URI, values,where, selectionargs);







						} else {

							// This branch mirrors the ticked case. "y1" becomes "n1" and the same
							// row is updated by _id.
							String no="n";

							String updatetext=checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();


							updatetext=no+updatetext;


							ContentValues values = new ContentValues();


							values.put("checkbox", updatetext);


							String where = "_id=?";
							String selectionargs[] = {MyCursorCard.this.getId()};


							getActivity().getContentResolver().update(
									CardCursorContract.CardCursor.CONTENT_URI, values,where, selectionargs);





						}



					}
				});











			}


		}





	}





	/**
	 * Turns a chosen date into a phone-calendar event titled with the item text and adds an alert
	 * reminder to it.
	 */
	class mDateSetListener implements DatePickerDialog.OnDateSetListener {

		String message;
		private ScheduleClient scheduleClient;

		public mDateSetListener(String text,ScheduleClient scheduleClient){
			this.message=text;
			this.scheduleClient=scheduleClient;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// The event is created only while the picker's view is on screen.
			if (view.isShown()) {




				Calendar c = Calendar.getInstance();
				// set(year, month, day) leaves the hour and minute fields untouched, so the event
				// starts on the chosen date at the current time of day.
				c.set(year, monthOfYear, dayOfMonth);
				Long startMillis=c.getTimeInMillis();



				ContentValues event = new ContentValues();
				event.put(Events.CALENDAR_ID, 1);
				event.put(Events.TITLE, "baby checklist " + message);
				event.put(Events.DESCRIPTION, "buy " + message);

				event.put(Events.DTSTART, startMillis);
				// The event lasts one hour and is not an all-day event.
				event.put(Events.DURATION, "PT1H");

				
				event.put(Events.ALL_DAY,0);
				// 0 for false, 1 for true
				event.put(Events.HAS_ALARM, 1);
				String timeZone = TimeZone.getDefault().getID();
				event.put(Events.EVENT_TIMEZONE, timeZone);

				Uri baseUri;
				// The calendar provider authority is chosen by platform version, with the
				// Froyo-and-later form used from that release on.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					baseUri = Uri.parse("content://com.android.calendar/events");
				} else {
					baseUri = Uri.parse("content://calendar/events");
				}

				Uri uri = getActivity().getContentResolver().insert(baseUri,
						event);
				// A null URI means the calendar took no event, so no reminder is added.
				if (uri == null) {
					Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar",
							Toast.LENGTH_LONG).show();
					return;
				}
				// The inserted event's URI ends with its row id, so a URI ending in "/events/42"
				// gives event id 42.
				long eventID = Long.parseLong(uri.getLastPathSegment());


				ContentResolver cr = getActivity().getContentResolver();
				ContentValues values = new ContentValues();
				// The alert fires 15 minutes before the event's start.
				values.put(Reminders.MINUTES, 15);
				values.put(Reminders.EVENT_ID, eventID);
				values.put(Reminders.METHOD, Reminders.METHOD_ALERT);
				
				// A failed reminder insert is caught and printed, and the success toast below
				// still shows because the event already exists.
				try {
	                cr.insert(Reminders.CONTENT_URI, values);
	            } catch (Exception ex) {
	                ex.printStackTrace();
	            }
				
				


				Toast.makeText(getActivity(), "Reminder Added to Phone Calendar", Toast.LENGTH_LONG).show();


			}


		}


	}



}
