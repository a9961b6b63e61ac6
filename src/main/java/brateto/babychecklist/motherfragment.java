/*
 * Shows the checklist items of one grouping as cards in a list under a half-screen header, with
 * the rows loaded from the app's content provider through a loader. onCreateView builds the
 * adapter and the list, and restartLoader then leads to onCreateLoader, which filters rows by the
 * static sel. onLoadFinished swaps the cursor into MyCursorCardAdapter, which turns each row into
 * a card. Each MyCursorCard wires its checkbox, remove, shop, info and reminder controls to
 * provider updates and deletes, analytics events, ShopTabActivity launches, or a date picker whose
 * mDateSetListener writes a calendar event with a reminder. The static MainActivity.textfromlist
 * and ShopTabActivity.tabchoice carry the chosen item to the shop screen.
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

public class motherfragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>{

	
	public static double lat;
	public static double lon;
	/**
	 * Starts at 500 but is overwritten with half the screen height each time onCreateView runs;
	 * being static, the value is shared by every instance of this fragment.
	 */
	private static  int TOP_HEIGHT = 500;
	public static String name;
	/**
	 * The only selection argument for the grouping=? filter in onCreateLoader. It is static, so it
	 * has to hold the wanted grouping before the loader starts, and all instances of this fragment
	 * read the same value.
	 */
	public static String sel;
	public static int fl = 0;
	public static int i = 0;
	Bitmap bmpBlurred;
	private static final String BLURRED_IMG_PATH = "blurred_image.png";
	private Switch mSwitch;
	private ListView mList;
	private ImageView mBlurredImage;
	private ImageView mNormalImage;
	MyCursorCardAdapter mAdapter;
	Bitmap image;
	Bitmap newImg;
	WebView mWvPlaceDetails;
	private float alpha;
	private View headerView;
	CardListView listView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.demo_fragment_native_list_cursor, container, false);
		
		

		mNormalImage=(ImageView)rootView.findViewById(R.id.normal_image);
 
        List<Card> cards = new ArrayList<Card>();
        // The adapter exists before the list is set up, so setAdapter and the later swapCursor
        // calls always have a target.
        mAdapter = new MyCursorCardAdapter(getActivity());

        /**
         * ListView header
         */
        headerView = new View(getActivity());        
        
        int screenSize = getResources().getConfiguration().screenLayout &    
                Configuration.SCREENLAYOUT_SIZE_MASK;

        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();  
        int width = metrics.widthPixels;  
        int height = metrics.heightPixels;  
        
       

            // For example, a screen 1920 pixels high gives a 960-pixel header, so the first card
            // starts halfway down the list.
            TOP_HEIGHT =height/2;  //header takes half of the screen height
       
        
        
        //Set the header's height 
        headerView.setLayoutParams(new AbsListView.LayoutParams(-1, TOP_HEIGHT));

        /**
         * CardListView 
         */
        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);
        
         // The header is added before setAdapter because older ListView versions reject a header
         // view added after an adapter is set.
         if (listView!=null){
             //Sets the header in the listView
             listView.addHeaderView(headerView);
              
             listView.setAdapter(mAdapter);
         
         }
         
         
         // restartLoader drops any existing loader 0 and runs a fresh query, so the list reflects
         // the current sel each time the view is created, rather than reusing an older cursor.
         getLoaderManager().restartLoader(0, null, this);
        
         
       /**
        * List content
        */
		String[] content = this.getResources().getStringArray(R.array.list_content);
         
         /**
          * Set ListView Scroll function: moves the image along with the header
          */
         listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Called on every scroll step. headerView.getTop() turns negative as the header
			// scrolls off, and halving it moves the image at half the list's speed: a header top
			// of -400 puts the image top at -200.
			@Override
             public void onScroll(AbsListView view, int firstVisibleItem,
                     int visibleItemCount, int totalItemCount) {
                 
                 //Move image
                 mNormalImage.setTop(headerView.getTop()/2);
                 
             }

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
             
         });

		return rootView;
	}



	/**
	 * Queries every column of the card table for rows whose grouping equals sel, sorted by _id
	 * ascending, so cards appear in the order their rows were inserted.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
	
		
		String selection;
		String[] selectionArgs;
		
		
			 selectionArgs = new String[]{sel};
			 // The ? placeholder binds sel as an argument, so its text is never spliced into the
			 // SQL.
			 selection = "grouping=?";
			
		 CursorLoader loader =  new CursorLoader(getActivity(), CardCursorContract.CardCursor.CONTENT_URI,
	    			CardCursorContract.CardCursor.ALL_PROJECTION,
	    			selection,
	    			selectionArgs,
	    			 "_id ASC");
		
	    return loader;
	}

	
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// When the fragment has no activity, the new cursor is not swapped in and the adapter
		// keeps its old one.
		if (getActivity() != null)
	         mAdapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Swapping in null drops the adapter's reference before the loader closes the old cursor,
		// so the list never reads from a closed cursor.
		mAdapter.swapCursor(null);
	}

	/**
	 * Builds one card per cursor row. Rows named exactly "baby muslin cloth" or "formula milk"
	 * become plain cards with a fixed header, title and background; every other row becomes a
	 * MyCursorCard with a checkbox and action buttons.
	 */
	public class MyCursorCardAdapter extends CardCursorAdapter {
		CustomCard c;
		CardHeader header;
		/**
		 * Reassigned for every MyCursorCard that is built, so it only ever refers to the most
		 * recent card's expand area.
		 */
		CustomExpandCard expand=null;
		int flag=0;
		

	    public MyCursorCardAdapter(Context context) {
	        super(context);
	    
			
	    }

	    @Override
	    protected Card getCardFromCursor(Cursor cursor) {
	    	Card card;
	    	// The match is exact and case-sensitive, so "Baby muslin cloth" falls through to the
	    	// MyCursorCard branch.
	    	if(cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("baby muslin cloth")) {
			   card = new Card(super.getContext());
			CardHeader header = new CardHeader(super.getContext());
			header.setTitle("Mom knows whats best");
			card.addCardHeader(header);
			card.setBackgroundResourceId(R.drawable.babyclean);
			card.setTitle("Click here for your baby shopping needs");
			// A click only shows a toast; no row in the provider changes.
			card.setOnClickListener(new Card.OnCardClickListener(){

				@Override
				public void onClick(Card card, View view) {
					
					Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
					
				}
	    		  
	    		  
	    	  });
	    	}  else if(cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("formula milk")) {
	   		   card = new Card(super.getContext());
	   		CardHeader header = new CardHeader(super.getContext());
	   		header.setTitle("Avoid Alcohol during pregnancy");
	   		card.addCardHeader(header);
	   		card.setBackgroundResourceId(R.drawable.babyclean);
	   		card.setTitle("Your baby will be affected");
	   		card.setOnClickListener(new Card.OnCardClickListener(){
	       		  
		    		@Override
		    		public void onClick(Card card, View view) {
		    			Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
		    		}
		    	  });
	   	}else{
	    		// The card gets this adapter so that its remove button can call removeCard.
	    		MyCursorCard card2 = new MyCursorCard(super.getContext(),this);
	    		
	    	
	    		
	    		card=card2;
	    		// Fills the card's fields from the row before the header and expand area are
	    		// attached.
	    		setCardFromCursor(card2, cursor);
	    		
	    		// Uses the adapter's header field rather than a new CardHeader, which the other
	    		// two branches create.
	    		card2.addCardHeader(header);
	    		// Each MyCursorCard gets its own CustomExpandCard, which opens from the chevron
	    		// set up in setupInnerViewElements.
	    		expand = new CustomExpandCard(super.getContext());
	    		card2.addCardExpand(expand);
			}
	    	return card;
	    			
	    }
	    //Init a normal card
	    private void setNormalCardFromCursor(Card card,Cursor cursor){
	    	CardHeader header = new CardHeader(super.getContext());
			header.setTitle("Mom knows whats best");
			card.addCardHeader(header);
			card.setBackgroundResourceId(R.drawable.babyclean);
			card.setTitle("Click here for your baby shopping needs");
			card.setOnClickListener(new Card.OnCardClickListener(){
	    		  
	    		@Override
	    		public void onClick(Card card, View view) {
	    			Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
	    		}
	    	  });    		
	    }
	    
	    //Init a MyCard
	    private void setCardFromCursor(MyCursorCard card, Cursor cursor){
	    	
	    	 // The checkbox column uses its first character as the tick state: "y1" is ticked and
	    	 // "n1" is not. An empty value has no first character, and charAt(0) throws on it.
	    	 String checkboxdatafieldvalue = cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
			    	if (checkboxdatafieldvalue.charAt(0) == 'y' )
			    	{
			    		// Only a lowercase 'y' counts as ticked; any other first character,
			    		// including 'Y', leaves the box unticked.
			    		card.checkboxticked = true;
			    	}else{
			    		
			    		card.checkboxticked = false;
			    	}

	    			// The raw value is kept so the checkbox listener can keep its suffix.
	    			card.checkboxdatafield=checkboxdatafieldvalue;
	    			
	    			// A row named "rere" gets fixed promotional titles in mainTitle and
	    			// secondaryTitle and a clean background. It never gets a checkboxtext, so its
	    			// checkbox label stays unset.
	    			if(cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {
	    			
		    		
		    		card.mainTitle = "Mom know what is best for the baby";
		    		card.secondaryTitle = "click here for your baby shopping needs";
		    		
		    		card.mainHeader="";
		    		// The card id is the row's _id.
		    		card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");		    		
		    		
		    		card.setBackgroundResourceId(R.drawable.babyclean);
		    		
		    		card.setOnClickListener(new Card.OnCardClickListener(){
			    		  
			    		@Override
			    		public void onClick(Card card, View view) {
			    			Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
			    		}
			    	  });
		    		
	    		}else{
	    			
	    			// Every other row shows its name as both the checkbox label and the card
	    			// title.
	    			card.setBackgroundResourceId(R.color.white);
	    			
			    	
			    	card.checkboxtext=cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);    	
		    		card.setTitle(card.checkboxtext);
		    		
		    		// Stored as the decimal text of the row's _id. removeCard and the checkbox
		    		// listener pass this string as the _id selection argument.
		    		card.setId(Integer.toString(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)));
		    		
		    		card.setOnClickListener(new Card.OnCardClickListener(){
			    		  
			    		@Override
			    		public void onClick(Card card, View view) {
			    							Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
			    							Intent intent = new Intent(getActivity(),ShopTabActivity.class);
			    							// The shop screen reads the chosen item from this
			    							// static field (shopFragment puts it in its analytics
			    							// label), so it is set before startActivity.
			    							MainActivity.textfromlist=card.getTitle();
			    							
			    							ShopTabActivity.tabchoice="shop";
			    							Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
				                                    AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
				                           
				                                
				                               // Logs a "card click" event whose action is the
				                               // item's name.
				                               t.send(new HitBuilders.EventBuilder()
				                                   .setCategory("card click")
				                                   .setAction(MainActivity.textfromlist)
				                                   .setLabel("card click button")
				                                   .build());
				                           
			    						
			    							startActivity(intent);
			    		
			    		}
			    		
			    	  });
		    		// With a null GLOBAL_ID the card is made unclickable, so the shop listener
		    		// above never fires.
		    		if (EbayDriver.GLOBAL_ID==null){
		    			
		    			card.setClickable(false);
		    			
		    		}
		    		
		    		
	    		}
	    	
	    }
	    
	    
	    /**
	     * Inserts a default row named "new item" with amount 0 and checkbox "y1" (ticked, with
	     * suffix "1"). The row is grouped under the text of the action bar's selected tab.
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
	        	 
	        	 
	        	 
	        	 // The row is inserted at BASE_CONTENT_URI; the loader queries
	        	 // CardCursor.CONTENT_URI.
	        	 getActivity().getContentResolver().insert(
	                     CardCursorContract.BASE_CONTENT_URI,
	                     values
	        							);
	        	 
	        	 // notifyDataSetChanged only redraws from the current cursor; it does not query
	        	 // the provider again.
	        	 mAdapter.notifyDataSetChanged();
	        	 
	         
	    }
	    
	    
	    
	    /**
	     * Deletes the row of the given card from the content provider
	     * @param card
	     */
	    protected void removeCard(BaseCard card) {
	    	
	    	// Needs the fragment to be attached, because getActivity() supplies the resolver.
	    	ContentResolver resolver = getActivity().getContentResolver();
	    	
	    	
	    	  // This deletes by row id. The delete result is not checked, so a card with no matching row
	    	  // deletes nothing without any sign.
	    	  resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ", new String[] {card.getId()});
	    	
	    	
	    	 // As in saveData, this redraws from the cursor the adapter already holds.
	    	 mAdapter.notifyDataSetChanged();
	    }
	    
	    
	    
	}
	
		/**
		 * Holds the item name for one date-picker dialog. When a date is chosen, it writes a
		 * one-hour calendar event followed by an alert reminder for that event.
		 */
		class mDateSetListener implements DatePickerDialog.OnDateSetListener {
			 
			String message;
				 public mDateSetListener(String message, ScheduleClient scheduleClient) {
					this.message = message;
					this.scheduleClient = scheduleClient;
					
				}
				private ScheduleClient scheduleClient;
			    // when a date is picked in the dialog, below method will be called.
			    @Override
			    public void onDateSet(DatePicker view, int selectedYear,
			            int selectedMonth, int selectedDay) {
			    	// Acts only while the picker view is on screen, so a call that arrives after
			    	// the dialog has gone adds nothing.
			    	if (view.isShown()) {
			    		    //Add event to calendar
			    		    Calendar c = Calendar.getInstance();

			    		  
			    		    // set() replaces only the year, month and day, so the event keeps the
			    		    // current time of day. The month is zero-based as DatePicker gives it:
			    		    // picking 5 March passes selectedMonth 2.
			    		    c.set(selectedYear, selectedMonth, selectedDay); 
			    		    Long startMillis  = c.getTimeInMillis();
			    		  
			    		    //Set the calendar details
			    		    ContentValues event = new ContentValues();
			    		    // The event is written to the calendar whose id is 1.
			    		    event.put(CalendarContract.Events.CALENDAR_ID , 1);
			    		    event.put(CalendarContract.Events.TITLE , "baby checklist "+ message);
			    		    event.put(CalendarContract.Events.DESCRIPTION , "buy "+ message);
			    		    event.put(CalendarContract.Events.DTSTART , startMillis);
			    		    // The event is given a one-hour duration in RFC 2445 form instead of
			    		    // an end time; the calendar provider needs one of the two.
			    		    event.put(CalendarContract.Events.DURATION , "PT1H");
			    		    event.put(CalendarContract.Events.ALL_DAY,0);// 0 for false, 1 for true
			    		    event.put(CalendarContract.Events.HAS_ALARM,1); // 0 for false, 1 for true
			    		    
			    		    // The calendar provider requires an event time zone, so the device's
			    		    // default zone ID is used.
			    		    String timeZone = TimeZone.getDefault().getID();
			    		    event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);

			    		    Uri baseUri;
			    		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) { // Android 2.2
			    		        baseUri = Uri.parse("content://com.android.calendar/events");
			    		    } else { // Older Android
			    		        baseUri = Uri.parse("content://calendar/events");
			    		    }

			    		    Uri uri = getActivity().getContentResolver().insert(baseUri, event);
			    		    // A null result from insert means no event, so no reminder is added.
			    		    if (uri == null) {
			    		        Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG).show();
			    		        return;
			    		    }
			    		    // The new event id is the last path segment of the returned URI.
			    		    long eventID = Long.parseLong(uri.getLastPathSegment());
			    		    
			    		
			    		    //Insert
			    		    ContentResolver cr = getActivity().getContentResolver();
			    		    ContentValues values = new ContentValues();
			    		    // The alert fires 15 minutes before the event's start time.
			    		    values.put(CalendarContract.Reminders.MINUTES, 15); //Reminder time prior to event
			    		    values.put(CalendarContract.Reminders.EVENT_ID, eventID);
			    		    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
			    		    //Insert the values
			    		    try{
			    		    // If this insert throws, the exception is printed and the method still
			    		    // goes on to the toast below.
			    		    cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
			    		    
			    		    }catch(Exception ex){
			    		    	
			    		    	ex.printStackTrace();
			    		    	
			    		    }
			    		    Toast.makeText(getActivity(), "Reminder Added to Phone Calendar", Toast.LENGTH_LONG).show();
			    		}
			    }
			}
	
	
	/**
	 * A checklist card with its own inner layout. setCardFromCursor fills its fields, and
	 * setupInnerViewElements binds those fields to the checkbox and buttons whenever the card
	 * library builds the card's inner view.
	 */
	public class MyCursorCard extends Card{
		/**
		 * The raw checkbox column value. The first character is the tick state and the rest is a
		 * suffix that every update keeps.
		 */
		String checkboxdatafield;
		public String getCheckboxtext() {
			return checkboxtext;
		}

		public void setCheckboxtext(String checkboxtext) {
			this.checkboxtext = checkboxtext;
		}

		int fl=0;
		MyCursorCardAdapter adapter ;
		String mainTitle;
		String secondaryTitle;
		String checkboxtext;
		String mainHeader;
		int resourceIdThumb;
		/**
		 * Boxed, so setChecked unboxes it; setCardFromCursor sets it in both of its branches
		 * before the card is shown.
		 */
		Boolean checkboxticked;
		private ScheduleClient scheduleClient;
		
		public MyCursorCard(Context context,MyCursorCardAdapter adapter) {
			//Call constructor with layout resources for this Card
			super(context, R.layout.carddemo_cursor_inner_content);
			this.adapter=adapter;
		}


	@Override
     public void setupInnerViewElements(ViewGroup parent, View view) {
			
			 	 
		// The checkbox is found through parent, while the buttons are found through view.
		final CheckBox mCheckBox = (CheckBox) parent.findViewById(R.id.checkBox6);
		
		
		
		mCheckBox.setText(checkboxtext);
		
		
		// The checkbox writes to the provider through an OnClickListener rather than a
		// checked-change listener, so this call, made on every rebind, writes nothing back.
		mCheckBox.setChecked(checkboxticked);
	
		
			ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);
			// Only the chevron expands the card, and the card is not highlighted when it does.
			ViewToClickToExpand viewToClickToExpand =
	        ViewToClickToExpand.builder()
	                .highlightView(false)
	                .setupView(chevron);
			setViewToClickToExpand(viewToClickToExpand);
			
			
			
			ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);
			// Everything after this point, including the shop, info and reminder buttons and the
			// checkbox listener, is wired only when the inflated layout contains the remove
			// button.
			if (removeButton != null) {
			  removeButton.setOnClickListener(new View.OnClickListener() {
			      @Override
			      public void onClick(View v) {
			      	Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
	                        AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
	          
	             
	                    t.send(new HitBuilders.EventBuilder()
	                        .setCategory("remove")
	                        .setAction(checkboxtext)
	                        .setLabel("remove")
	                        .build());
	                
					// Deletes the provider row whose _id equals this card's id.
					adapter.removeCard(MyCursorCard.this);
					Toast.makeText(getContext(), "Item Deleted, please click on Add (+) to add item again",Toast.LENGTH_LONG).show();
			      
			    	
			      }
			  });
			
			ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);
			// With a null GLOBAL_ID the shop button is hidden, but its listener is still attached.
			if (EbayDriver.GLOBAL_ID==null){
				shopButton.setVisibility(View.GONE);
			}
                shopButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	Toast.makeText(getContext(), "Baby Stuff Loading...",Toast.LENGTH_SHORT).show();
                        // Sets the static item name and tab choice before startActivity, so the
                        // shop screen can read them.
                        MainActivity.textfromlist=checkboxtext;
                        
                        Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                   
                            t.send(new HitBuilders.EventBuilder()
                                .setCategory("shop button")
                                .setAction(MainActivity.textfromlist)
                                .setLabel("shop button")
                                .build());
                    	
                        ShopTabActivity.tabchoice="shop";
                        Intent intent = new Intent(getActivity(),ShopTabActivity.class);
                        startActivity(intent);

                    }
                });
                
                
                ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);
                if (EbayDriver.GLOBAL_ID==null){
    				infoButton.setVisibility(View.GONE);
    			}
                       infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	Toast.makeText(getContext(), "Baby Stuff Loading...",Toast.LENGTH_SHORT).show();
                        MainActivity.textfromlist=checkboxtext;
                        // Same launch as the shop button, except that the tab choice is "info" and
                        // no analytics event is sent.
                        ShopTabActivity.tabchoice="info";
                        Intent intent = new Intent(getActivity(),ShopTabActivity.class);
                        startActivity(intent);

                    }
                });
                
                ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);
                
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
                        
                	// The picker opens on today's date.
                	Calendar c= Calendar.getInstance();

                    // on below line we are getting
                    // our day, month and year.
                    int mYear = c.get(Calendar.YEAR);
                    // Calendar months are zero-based, as DatePickerDialog expects, so the value is
                    // passed on unchanged.
                    int mMonth = c.get(Calendar.MONTH);
                    int mDay = c.get(Calendar.DAY_OF_MONTH);
                    
                    System.out.println("the selected " + mDay);
           		
       // make the date dialog box appear
           		
               DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                      new motherfragment.mDateSetListener(checkboxtext,scheduleClient), mYear, mMonth, mDay);
               datePickerDialog.setTitle("Add reminder for this item in your phone calendar");
               // Cancel only dismisses the dialog, so no date is delivered and nothing is written.
               datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel",new DialogInterface.OnClickListener() {
             			 @Override
           			 public void onClick(DialogInterface dialog,
           					int which) {
           				 dialog.dismiss();
           			 }
       		});
               datePickerDialog.show();

                }
            });
              
              
              // Replaces the first character of the stored checkbox value with y or n and keeps
              // the rest: ticking "n1" writes "y1". A one-character value such as "n" leaves an
              // empty suffix and writes "y". The row is matched by the card id. checkboxdatafield
              // itself is not updated, which is harmless because only its suffix is reused.
              mCheckBox.setOnClickListener(new View.OnClickListener(){
                   
                  @Override
                  public void onClick(View v) {
                      if(mCheckBox.isChecked())
                      {
                          String yes="y";
                          String updatetext=checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
                          updatetext=yes+updatetext;
                          ContentValues values = new ContentValues();
	        	        	values.put("checkbox",updatetext);
	   			        	 
	   			        	 // The row is matched by its _id, the card id.
	   			        	 String selection = "_id=?";
	   				        	String[] selectionArgs = {MyCursorCard.this.getId()};
	   				        	getActivity().getContentResolver().update(
	   				        			CardCursorContract.CardCursor.CONTENT_URI, 
	   				        			values, 
	   				        			selection,                     
	   				        			selectionArgs);
                          
                      }
                      else
                      {
                    	  String no="n";
                          String updatetext=checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
                          updatetext=no+updatetext;
                          ContentValues values = new ContentValues();
	        	        	values.put("checkbox",updatetext);
	   			        	 
	   			        	 String selection = "_id=?";
	   				        	String[] selectionArgs = {MyCursorCard.this.getId()};
	   				        	getActivity().getContentResolver().update(
	   				        			CardCursorContract.CardCursor.CONTENT_URI, 
	   				        			values, 
	   				        			selection,                     
	   				        			selectionArgs);
                      }
                  }
              });
			}
			
	
		}
		
}



}
