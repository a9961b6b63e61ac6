/*
 * Shows the checklist rows of one grouping as cards in a list, with a blank header half the screen
 * tall and an image that moves at half the scroll speed of that header. A CursorLoader queries the
 * content provider for rows whose grouping equals the static sel and hands the cursor to
 * MyCursorCardAdapter. The adapter turns each row into a card: two fixed names get static cards,
 * and every other row becomes a MyCursorCard with a checkbox, an expand chevron and remove, shop,
 * info and reminder buttons. Checkbox clicks and removals write back to the provider by _id, which
 * is also the card id. The shop and info buttons set static fields on MainActivity and
 * ShopTabActivity before starting ShopTabActivity, and the reminder button opens a date picker
 * whose listener adds an event and an alert to the phone calendar.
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
 * The fragment is its own loader callback: onCreateView starts loader 0, onCreateLoader builds the
 * query, and the finish and reset callbacks move the cursor into and out of mAdapter.
 */
public class hospitalbagfragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

     private static final String BLURRED_IMG_PATH = "blurred_image.png";
     
     Bitmap image;
     Bitmap newImg;
     Bitmap bmpBlurred;
     WebView mWvPlaceDetails;
     public static int fl=0;
     /**
      * Height of the blank list header in pixels; the 500 is replaced by half the screen height
      * each time the view is created.
      */
     private static int TOP_HEIGHT=500;
     /**
      * Blank first row of the list; its top position drives the scroll offset of mNormalImage.
      */
     private View headerView;
     private ImageView mNormalImage,mBlurredImage;
     private float alpha;
     CardListView listView;
     private ListView mList ;
     private Switch mSwitch;
     /**
      * Grouping whose rows are listed; it is the only selection argument of the loader query, so
      * it must hold the wanted grouping before the loader is created.
      */
     public static String sel;
     /**
      * Single adapter for the fragment; it is also the target of removeCard calls made from each
      * card's remove button.
      */
     MyCursorCardAdapter mAdapter;
    public static int i=0;
    public static double lat;
    public static double lon;
    public static String name;
  
  
  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		 View rootView = inflater.inflate(
		     R.layout.demo_fragment_native_list_cursor, container, false);
	        
	        mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);
	        
	        // create an array of cards
	      	ArrayList<Card> cards = new ArrayList<Card>();
	        // create an adapter for the card data
	      	mAdapter =new MyCursorCardAdapter(getActivity());
	      	// An empty view used as a list header reserves TOP_HEIGHT pixels above the first card.
	      	headerView=new View(getActivity());
	      	
	        int screenLayout = getResources().getConfiguration().screenLayout;
			screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
			
			//Get display metrics
			DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
			
			int width=metrics.widthPixels;
			int height=metrics.heightPixels;
			
			// Example: a screen 1920 pixels tall gives a 960 pixel header.
			TOP_HEIGHT=height/2;
		
			
			headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, TOP_HEIGHT));
	      	listView=(CardListView) rootView.findViewById(R.id.carddemo_list_cursor);
	        // The header is added before setAdapter because older ListView versions reject headers
	        // added after an adapter is set.
	        if (listView!=null){
	        	listView.addHeaderView(headerView);
	            listView.setAdapter(mAdapter);
	        }

	        // restartLoader, unlike initLoader, drops any loader 0 kept from before and runs a new
	        // query, so the current value of sel is used each time the view is built.
	        getLoaderManager().restartLoader(0, null, this);
           
	        String[] mStrings = getResources().getStringArray(R.array.list_content);
	         
	        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
	         
	            @Override
	            public void onScrollStateChanged(AbsListView view, int scrollState) {
	 
	            }
	 
	            @Override
	            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {   
	                // The image follows the header at half its speed. Example: after scrolling the
	                // header top to -200, the image top is set to -100.
	                mNormalImage.setTop(headerView.getTop()/2);
	            }
	        });
	        
	        return rootView;
	}
	
	
	/* Called when a new Loader needs to be created*/
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
	    
		// The query becomes grouping = sel, so rows of any other grouping are never loaded.
		String[] selectionargs={sel};
		String where="grouping=?";
		
		// Rows are read from the card table with the full projection, sorted by ascending _id.
		Loader<Cursor> loader = new CursorLoader(getActivity(), 
		            CardCursorContract.CardCursor.CONTENT_URI, // Table to query
		            CardCursorContract.CardCursor.ALL_PROJECTION, // Projection to return
		            where, 
		            selectionargs, 
		            "_id ASC"  // Default sort order          
		); 
		
		return loader;
		
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	       // When the loading is done, hand the new cursor to the adapter
		if(getActivity()!=null){
		 // The new cursor is handed over only while the fragment still has an activity.
		 mAdapter.swapCursor(data);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference to the cursor the loader is about to close, leaving the
		// list empty.
		mAdapter.swapCursor(null);
	}
	
	
/**
 * Builds one card per cursor row; the choice of card type depends only on the row's name column.
 */
public class MyCursorCardAdapter extends CardCursorAdapter {
    
    CustomCard c=null;
    CardHeader header;





	CustomExpandCard expand=null;
    int flag=0;
    
    public MyCursorCardAdapter(Context context) {
        super(context);
    }

    @Override
    protected Card getCardFromCursor(Cursor cursor) {
    	
    	//the first group Card types
    	Card card=null;
    	// These two names get fixed cards with a set header, background and title instead of row
    	// data; they get no id, checkbox or buttons, so they can't be removed from the list.
    	if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("baby muslin cloth")){
            card = new Card(super.getContext());
         // Create a CardHeader
            CardHeader h = new CardHeader(super.getContext());
     
            // Set the card inner header title
            h.setTitle("Mom knows whats best");
     
            // Add the title to the card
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
    	
    	else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("formula milk"))
    	{
    	      card = new Card(super.getContext());
              // Create a CardHeader
              CardHeader h = new CardHeader(super.getContext());
             
              // Set the card inner header title
              h.setTitle("Avoid Alcohol during pregnancy");
       
              // Add the title to the card
              card.addCardHeader(h);
              card.setBackgroundResourceId(R.drawable.babyclean);
              card.setTitle("Your baby will be affected");
     	     card.setOnClickListener(new Card.OnCardClickListener() {
              	@Override
              	public void onClick(Card card, View view) {
              		Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
              		
              	
              		
              	}
     	     });
    	       
    	}
    
    	else 
      
    	{

    		// Every other row becomes a MyCursorCard filled from the cursor, then gets the
    		// adapter's header and a new CustomExpandCard, which the chevron set up in
    		// setupInnerViewElements opens.
    		card=new MyCursorCard(super.getContext(),this);
    		
    		setCardFromCursor((MyCursorCard)card, cursor);
    		
    		((MyCursorCard)card).addCardHeader(header);
    		
    		//Create expand and add to card
        	expand=new CustomExpandCard(super.getContext());
        	card.addCardExpand(expand);
    		
   
    	}
	return card;

    }
    
    private void setNormalCardFromCursor(Card card, Cursor cursor){

      CardHeader h = new CardHeader(super.getContext());
      
      // Set the card inner header title
      h.setTitle("Mom knows whats best");
       
      // Add the title to the card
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
    
    
   /* The card id uniquely identifies the card; removeCard uses it
    * to delete the matching row.
    */
    private void setCardFromCursor(MyCursorCard card, Cursor cursor){
    	
    	//Member to hold checkbox status
        
   	 String checkboxval=cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
   	 // Only the first character holds the ticked state: 'y' means ticked and any other first
   	 // character unticked. Example: "y1" ticks the box and "n1" leaves it clear.
   	 if(checkboxval.charAt(0)=='y')
   	 {
   		 card.checkboxticked=true;
   	 }
   	 else
   	 {
   		 card.checkboxticked=false;
   	 }
   	 // The raw value is kept so a later checkbox update can rewrite its flag.
   	 card.checkboxdatafield=checkboxval;
   	 	
  
    	
    	 
    	//get the column values from the database
    
        if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")){
        	// A row named "rere" gets fixed text in the title fields and no checkbox text.
        	card.mainTitle="Mom know what is best for the baby";
        	card.secondaryTitle="click here for your baby shopping needs";
        	card.mainHeader="";
        	// The card id is the row's _id as text; removeCard and the checkbox update use it to
        	// find this row. Example: _id 7 gives the id "7".
        	card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");
        	card.setBackgroundResourceId(R.drawable.babyclean);		
    		
            card.setOnClickListener(new Card.OnCardClickListener() {
            	@Override
            	public void onClick(Card card, View view) {
            		Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
            		
            	
            		
            	}
            });
        }
        else{
        	card.setBackgroundResourceId(R.color.white);
        	// The row's name is both the checkbox label and the card title, and the click handler
        	// below reads it back through getTitle.
        	card.checkboxtext=cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
        	card.setTitle(card.checkboxtext);
        	card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");
        	
        	card.setOnClickListener(new Card.OnCardClickListener() {
            	@Override
            	public void onClick(Card card, View view) {
            		Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
            		Intent intent=new Intent(getActivity(),ShopTabActivity.class);

            		// The static fields are set before startActivity, so they already hold this
            		// item's title and the "shop" choice when ShopTabActivity is launched.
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
        	
        	// With no GLOBAL_ID the card ignores clicks; setupInnerViewElements hides the shop and
        	// info buttons for the same condition.
        	if(EbayDriver.GLOBAL_ID == null)
        	{
        	  card.setClickable(false);
        	}
        	
        }
    }

    private void saveData(){
    	
    	 String name="new item";
	     int amount=0;
	     String grouping=MainActivity.actionBar.getSelectedTab().getText().toString();
	     String checkbox="y1";
	     ContentValues values=new ContentValues();
	     values.put("name", name);
	     values.put("amount", amount);
	     values.put("grouping", grouping);
	     values.put("checkbox", checkbox);
	     
	     ContentResolver contentResolver = getActivity().getContentResolver();
	    contentResolver.insert(CardCursorContract.BASE_CONTENT_URI, values);
		 mAdapter.notifyDataSetChanged();
    }
    
    /**
     * Deletes the provider row whose _id equals the card id. Example: a card with id "7" deletes
     * the row with _id 7.
     */
    protected void removeCard(BaseCard card){
  
	  ContentResolver resolver=getActivity().getContentResolver();
	  resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ", new String[]{card.getId()});
	  mAdapter.notifyDataSetChanged();
   
	
    }
  
}

 /**
  * Card with a custom inner layout holding a checkbox and action buttons; its fields are filled by
  * setCardFromCursor before the card is shown.
  */
 public class MyCursorCard extends Card
 {
	 private ScheduleClient scheduleClient;
	  String mainTitle;
      String secondaryTitle;
      String mainHeader;
      int resourceIdThumb;
      String checkboxtext;
      /**
       * Full stored checkbox value; the checkbox handler keeps everything after its first
       * character when writing a new flag.
       */
      String checkboxdatafield;
      MyCursorCardAdapter adapter;
      int fl=0;
      

public String getCheckboxtext() {
			return checkboxtext;
		}


		public void setCheckboxtext(String checkboxtext) {
			this.checkboxtext = checkboxtext;
		}


      /**
       * Set by setCardFromCursor; setChecked unboxes it, so it has to be set before the inner
       * views are built.
       */
      Boolean checkboxticked;
      
       
      public MyCursorCard(Context context,MyCursorCardAdapter adapter) {
              // The inner layout supplies the checkbox and the buttons looked up in
              // setupInnerViewElements.
              super(context, R.layout.carddemo_cursor_inner_content);

             this.adapter=adapter;
      }

	@Override
      public void setupInnerViewElements(ViewGroup parent, View view) {
         

        
         // The checkbox is looked up on the parent, while the chevron and buttons are looked up on
         // the inner view.
         CheckBox mCheckBox=(CheckBox) parent.findViewById(R.id.checkBox6);
         mCheckBox.setText(checkboxtext);
         mCheckBox.setChecked(checkboxticked);
         
         ImageButton chevron=(ImageButton) view.findViewById(R.id.chevron);
     
         ViewToClickToExpand viewToClickToExpand =
         		ViewToClickToExpand.builder()
         		.highlightView(false)
         		.setupView(chevron);
                 
         // Tapping the chevron, with no highlight, opens the expand section added in
         // getCardFromCursor.
         setViewToClickToExpand(viewToClickToExpand);

         
        
         
         ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);
         
         // The remove button is wired only if found; the shop, info and reminder buttons below are
         // used without that check.
         if (removeButton != null)
         {
          removeButton.setOnClickListener(new View.OnClickListener()
          {
           public void onClick(View v)
           {


               Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
   		       t.send(new HitBuilders.EventBuilder()
   		      .setCategory("remove")
   		      .setAction(checkboxtext)
   		      .setLabel("remove")
   		      .build());
        	   // Logs the removal to analytics first, then deletes the row through the adapter by
        	   // this card's id.
        	   adapter.removeCard(MyCursorCard.this);
        	   Toast.makeText(MyCursorCard.this.getContext(),"Item Deleted, please click on Add (+) to add item again",Toast.LENGTH_LONG).show();
        	
           }
          });
 
         }
       ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);
        // Without GLOBAL_ID the shop button is hidden, though it still gets its click listener.
        if(EbayDriver.GLOBAL_ID ==null){shopButton.setVisibility(View.GONE);}
        shopButton.setOnClickListener(new View.OnClickListener()
      
        
        
        
        {

			
         public void onClick(View v)
         {
        	 
				Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
	    		
				
				// The checkbox text is handed to the next screen through a static field, with
				// "shop" as the tab choice.
				MainActivity.textfromlist=checkboxtext;
				
				

  				Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
  			   t.send(new HitBuilders.EventBuilder()
  			     .setCategory("shop button")
  			    .setAction(MainActivity.textfromlist)
  			    .setLabel("shop button")
  			      .build());
        	 ShopTabActivity.tabchoice="shop";
        	 Intent intent=new Intent(getActivity(),ShopTabActivity.class);
         	 startActivity(intent);
         }
        });
        
 
        
        
        ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);
        if(EbayDriver.GLOBAL_ID ==null){infoButton.setVisibility(View.GONE);}
         infoButton.setOnClickListener(new View.OnClickListener()
         {
          public void onClick(View v)
          {
        	  
        	  
       		Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
    		
    	 
       		MainActivity.textfromlist=checkboxtext;
       		// Same hand-off as the shop button but with the "info" tab choice and no analytics
       		// event.
       		ShopTabActivity.tabchoice="info";
       	 	Intent intent=new Intent(getActivity(),ShopTabActivity.class);
         	startActivity(intent);
          }
         });
        
         ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);
         reminderButton.setOnClickListener(new View.OnClickListener()
         {
          public void onClick(View v)
          {

       			Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
    		      t.send(new HitBuilders.EventBuilder()
    		      .setCategory("reminder")
    		      .setAction(checkboxtext)
    		      .setLabel("reminder")
    		      .build());

        	  // The date picker opens on today's date; the listener gets the item text to use in
        	  // the event.
        	  final Calendar c = Calendar.getInstance();
              int mYear = c.get(Calendar.YEAR);
              int mMonth = c.get(Calendar.MONTH);
              int mDay = c.get(Calendar.DAY_OF_MONTH);
              
              System.out.println("the selected " + mDay);
              DatePickerDialog dialog=new DatePickerDialog(getActivity() , new mDateSetListener(checkboxtext,scheduleClient),mYear,mMonth,mDay);
              dialog.setTitle("Add reminder for this item in your phone calendar");    	  
              
              // A Cancel button that only closes the dialog, so no event is written.
              dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
            	        new DialogInterface.OnClickListener() {
            	            public void onClick(DialogInterface dialog, int whichButton) {

            	            dialog.dismiss();
            	            
            	            }
            	        }); 
              dialog.show();
          }
         });
         
        
         
         mCheckBox.setOnClickListener(new View.OnClickListener() {
 	        public void onClick(View v) {
 	        //update the contentprovider with the new checkbox value
 	    	  
 	    	  
 	            //is the view now checked?
 	            if (mCheckBox.isChecked())
 	            {
 	            	
 	            	
 	            	
 	            	String yes="y";
 	            	// The new value is the flag letter plus the stored value minus its first
 	            	// character. Example: stored "y1" unticked gives "n1", ticked again gives
 	            	// "y1". Only the tail of checkboxdatafield is reused, so its first character
 	            	// never changes the result.
 	            	String updatetext=checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
 	            	updatetext=yes+updatetext;
 	            	 
 	            	ContentValues values=new ContentValues();
 	            	 values.put("checkbox", updatetext);
 	        
 	            	 // Matches this card's row on its _id, the card id.
 	            	 String where="_id=?";
 	            	 String[] selectionargs={MyCursorCard.this.getId()};
 	            	 // Updates just the row whose _id is this card's id.
 	            	 getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI,values,where,selectionargs);
 	            	
 	            }
 	            else
 	            {
 	            	
 	            	String no="n";
 	            	String updatetext=checkboxdatafield.subSequence(1, checkboxdatafield.length()).toString();
 	            	updatetext=no+updatetext;
 	            	 
 	            	ContentValues values=new ContentValues();
 	            	 values.put("checkbox", updatetext);
 	        
 	            	 String where="_id=?";
 	            	 String[] selectionargs={MyCursorCard.this.getId()};
 	            	 getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI,values,where,selectionargs);
 	            	 
 	            	
 	            	
 	            }
 	        }
 	    });
      }
	
    
 }


	

/**
 * Turns a picked date into a calendar event titled with the item text, plus a 15 minute alert; it
 * is nested in the fragment, so getActivity refers to the fragment's activity.
 */
class mDateSetListener implements DatePickerDialog.OnDateSetListener
{
	String message;
	
	private ScheduleClient scheduleClient;
	
	 public mDateSetListener(String message,ScheduleClient scheduleClient) {
		 
		 this.message = message;
		 this.scheduleClient = scheduleClient;
		 }

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

	       // The event is written only while the picker view is shown.
	       if (view.isShown()) {
		        
		        // Get a new calendar object that represents the date chosen
		        final Calendar startTime = Calendar.getInstance();
		        // Set the event's start time
		        startTime.set(year, monthOfYear, dayOfMonth);
		        // getInstance starts at the current moment and set changes only year, month and
		        // day, so the event keeps the current time of day. Example: picking a date at
		        // 14:30 gives an event starting at 14:30 on that date. The month is zero based in
		        // both DatePicker and Calendar, so it passes straight through.
		        Long startMillis=startTime.getTimeInMillis();
		        
		        ContentValues event = new ContentValues();
		    	 // The event goes to the calendar with id 1, with the item text in title and
		    	 // description.
		    	 event.put(Events.CALENDAR_ID, 1);
		    	 event.put(Events.TITLE, "baby checklist "+message);
		    	 event.put(Events.DESCRIPTION, "buy "+message);
		    	 event.put(Events.DTSTART, startMillis);
		    	 // ISO 8601 duration of one hour; the event is timed, not all day.
		    	 event.put(Events.DURATION, "PT1H");
		    	 event.put(Events.ALL_DAY, 0);
		    	 event.put(Events.HAS_ALARM, 1);
		    	 String timeZone = TimeZone.getDefault().getID();
		    	 event.put(Events.EVENT_TIMEZONE, timeZone);

		    	 Uri baseUri;
		    	 // Froyo and later use the com.android.calendar authority; earlier releases use
		    	 // the calendar authority.
		    	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
		    	 baseUri = Uri.parse("content://com.android.calendar/events");
		    	 } else {
		    	 baseUri = Uri.parse("content://calendar/events");
		    	 }

		    	   Uri uri = getActivity().getContentResolver().insert(baseUri, event);
		    	 // A null Uri means the calendar took no event, so no reminder is added.
		    	 if (uri == null) {
		    	 Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG).show();
		    	 return;
		    	 }
		    	 // get the event ID that is the last element in the Uri
		    	 long eventID = Long.parseLong(uri.getLastPathSegment());
		    	 
		    	 ContentResolver cr = getActivity().getContentResolver();
		    	    ContentValues values = new ContentValues();
		    	    // The alert fires 15 minutes before the event start.
		    	    values.put(Reminders.MINUTES, 15);
		    	    values.put(Reminders.EVENT_ID, eventID);
		    	    values.put(Reminders.METHOD, Reminders.METHOD_ALERT);
		    	    // A failed reminder insert is caught and printed, and the success message
		    	    // below is shown either way.
		    	    try{
		    	    cr.insert(Reminders.CONTENT_URI, values);
		    	    }
		    	    catch(Exception ex)
		    	    {
		    	    	ex.printStackTrace();
		    	    }
		        
		        Toast.makeText(getActivity(), "Reminder Added to Phone Calendar",
		                Toast.LENGTH_LONG).show();
		        
		        
               }
	
	}
}
	
}
