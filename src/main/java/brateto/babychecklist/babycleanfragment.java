/*
 * Shows the checklist items of one group as expandable cards in a list, loaded through a
 * CursorLoader from the app's content provider. onCreateView builds the list with a blank header
 * half the screen tall and starts loader 0. onCreateLoader queries the rows whose grouping equals
 * the static sel, and onLoadFinished and onLoaderReset swap the cursor into MyCursorCardAdapter.
 * That adapter turns two fixed item names into promotional cards and every other row into a
 * MyCursorCard. Each MyCursorCard wires a checkbox that writes its state back to the provider,
 * plus remove, shop, info and reminder buttons. The reminder button opens a date picker whose
 * mDateSetListener inserts a phone calendar event with an alert.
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

public class babycleanfragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
	
	Bitmap image;
	WebView mWvPlaceDetails; 
	/**
	 * Static group name used as the only selection argument in onCreateLoader; every instance
	 * shares it, so it must hold the wanted group before the loader is created.
	 */
	public static String sel;
	Bitmap newImg;
	private ListView mList;
	private ImageView mNormalImage;
    private ImageView mBlurredImage;
    private Switch mSwitch;
    private float alpha;
	/**
	 * Height in pixels of the blank list header; onCreateView replaces the starting 500 with half
	 * the screen height.
	 */
	private static int TOP_HEIGHT = 500;
	private View headerView;
	CardListView listView;
	public static int fl =0;
	Bitmap bmpBlurred;
    private static final String BLURRED_IMG_PATH = "blurred_image.png";
    public static double lat,lon;
    public static String name;
    public static int i=0;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);        
        View rootView = inflater.inflate(R.layout.demo_fragment_native_list_cursor, container, false);
        
        
        mNormalImage = (ImageView) rootView.findViewById(R.id.normal_image);
        
     
        /*
         * Card items Creation
         */
        //Init an array of cards
        ArrayList<Card> cards = new ArrayList<Card>();

        //Init the adapter
        mAdapter = new MyCursorCardAdapter(getActivity());
        
        headerView = new View(getActivity());

        // Masking keeps only the size bits of the screen layout (small, normal, large or xlarge).
        int screenLayout = getResources().getConfiguration().screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

		// Determine screen size
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        
        // Integer division, so a 1920-pixel-tall screen gives a 960-pixel header and an odd height
        // drops its last pixel.
        TOP_HEIGHT=heightPixels/2;        

        
        // The blank header pushes the first card down by TOP_HEIGHT pixels, leaving the top half
        // of the screen to the header area.
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,TOP_HEIGHT));
        
        listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor);
       
        if (listView != null) {
        	
        	// The header is added before setAdapter, which older ListView versions require.
        	listView.addHeaderView(headerView);
        	listView.setAdapter(mAdapter);
        
        }
        // restartLoader discards any earlier loader 0, so each new view requeries with the current
        // sel.
        getLoaderManager().restartLoader(0, null, this);
        
        
        String[] arr = getResources().getStringArray(R.array.list_content);
        
        listView.setOnScrollListener(
        	    new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						
					}
        	    	
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						
						// Move the header image at half the scroll speed
						mNormalImage.setTop(headerView.getTop()/2);

					}});
       return rootView;
    }
    
 @Override
public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		
	
	 
	 // Rows are filtered on the grouping column with sel bound as an argument, and sorted by _id
	 // ascending so cards keep their id order.
	 String[] selectionargs = new String[] {  sel};   
		String where=("grouping" + "=?");
		
		
		final Loader<Cursor> loader = new CursorLoader(
                getActivity(),
                CardCursorContract.CardCursor.CONTENT_URI,
                CardCursorContract.CardCursor.ALL_PROJECTION, where, selectionargs, "_id" + " ASC");
				return  loader;
	}


	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {	
		// The cursor reaches the adapter only while the fragment is attached to an activity; a
		// result arriving after detach is not passed on.
		if (getActivity() != null){
        mAdapter.swapCursor(data);
         
		}
		
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Swapping in null drops the adapter's reference to the old cursor before the loader
		// releases it.
		mAdapter.swapCursor(null);
		
	}


	/**
	 * Builds one card per cursor row and performs the provider writes (insert and delete) that the
	 * cards trigger.
	 */
	public class MyCursorCardAdapter extends CardCursorAdapter{

		CustomCard c;
		/**
		 * Holds the expand area of the most recently built MyCursorCard; each checklist row
		 * replaces it with a fresh one.
		 */
		CustomExpandCard expand=null;
		CardHeader header;
		int flag =0;
		
		public MyCursorCardAdapter(Context context) {
			super(context);

		}
		
		/**
		 * Uses this method to get a single card from the cursor
		 *
		 * @param cursor To get card object
		 * @return Card object
		 */
		@Override
		protected Card getCardFromCursor(Cursor cursor) {
			Card card;
			// The name column is compared exactly and case-sensitively, so it must not be null.
			// Rows named "baby muslin cloth" or "formula milk" become fixed cards with a header,
			// background and title instead of checklist cards.
			if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("baby muslin cloth")){
				card = new Card(super.getContext());
	            CardHeader h = new CardHeader(super.getContext());
	            h.setTitle("Mom knows whats best");
	            card.addCardHeader(h);
	            card.setBackgroundResourceId(R.drawable.babyclean);
	            card.setTitle("Click here for your baby shopping needs");
	            card.setOnClickListener(new Card.OnCardClickListener() {
	    			@Override
	    			public void onClick(Card card, View view) {
	    				Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
							
	    			}});
			}
			else if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("formula milk")){
				card = new Card(super.getContext());
	            CardHeader h = new CardHeader(super.getContext());
	            h.setTitle("Avoid Alcohol during pregnancy");
	            card.addCardHeader(h);
	            card.setBackgroundResourceId(R.drawable.babyclean);
	            card.setTitle("Your baby will be affected");
	            card.setOnClickListener(new Card.OnCardClickListener() {
	    			@Override
	    			public void onClick(Card card, View view) {
	    				Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
							
	    			}});
			}
			else{
				// Every other row becomes a MyCursorCard. It is filled from the row, then gets the
				// adapter's header field and its own new CustomExpandCard.
				MyCursorCard myCard = new MyCursorCard(super.getContext(),this);
	            card = myCard;
	            setCardFromCursor(myCard, cursor);
	            myCard.addCardHeader(header);
	            
	           expand = new CustomExpandCard(super.getContext());
	            
	            //Add Expand Area
	            myCard.addCardExpand(expand);
			}
			
            return card;
        }
		
		/**
		 * Gives a card the same fixed header, background, title and click toast as the "baby
		 * muslin cloth" branch; the cursor argument is not read.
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
						
    			}});
           

        }
		
	
	        private void setCardFromCursor(MyCursorCard card, Cursor cursor) {
	        	
	        	// The checkbox value must be non-empty, since charAt(0) throws on an empty string.
	        	// Only a leading lowercase 'y' means ticked: "y1" is ticked, while "n1" or "Y1" is
	        	// not.
	        	String checkboxval=cursor.getString(CardCursorContract.CardCursor.IndexColumns.CHECKBOX_COLUMN);
	        	if (checkboxval.charAt(0)=='y'){
	        	card.checkboxticked=true;
	        	}
	        	else{
	        	card.checkboxticked=false;	
	        	}
	        	// The raw value is kept so the checkbox listener can rebuild it.
	        	card.checkboxdatafield=checkboxval;
	        		
	            // Rows named "rere" get fixed titles and a toast-only click, and their
	            // checkboxtext stays unset.
	            if (cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN).equals("rere")) {
	                card.mainTitle = "Mom know what is best for the baby";
	                card.secondaryTitle = "click here for your baby shopping needs";
	                card.mainHeader = "";
	                // The card id is the row's _id as a string; removeCard and the checkbox
	                // listener bind it as the selection argument.
	                card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN)+"");

	                card.setBackgroundResourceId(R.drawable.babyclean);
	                card.setOnClickListener(new Card.OnCardClickListener() {
	    	        			@Override
	    	        			public void onClick(Card card, View view) {
	    	        				Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
	    							
	    	        			}});
	            } else {
	            	card.setBackgroundResourceId(R.color.white);

	            	// For ordinary rows the item name serves as both the checkbox text and the
	            	// card title.
	            	card.checkboxtext=cursor.getString(CardCursorContract.CardCursor.IndexColumns.NAME_COLUMN);
	            	card.setTitle(card.checkboxtext);

	            	card.setId(cursor.getInt(CardCursorContract.CardCursor.IndexColumns.ID_COLUMN) + "");
		
		            	card.setOnClickListener(new Card.OnCardClickListener() {
		    	        			@Override
		    	        			public void onClick(Card card, View view) {
		    	        				Toast.makeText(getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
		    	        				Intent intent = new Intent(babycleanfragment.this.getActivity(), ShopTabActivity.class);
		    	        				// The shop screen's inputs go through static fields set
		    	        				// before startActivity rather than intent extras: the card
		    	        				// title and the tab choice "shop".
		    	        				MainActivity.textfromlist=card.getTitle();
		    	        				ShopTabActivity.tabchoice="shop";
		    	        				Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
		    	                	            AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
		    	                	
		    	                	        	// Build and send an Event.
		    	                	        	t.send(new HitBuilders.EventBuilder().setCategory("card click").setAction(MainActivity.textfromlist).setLabel("card click button").build());
		    	        				startActivity(intent);
		    	        		
		    	        				
		    	        			}});
	            	// When EbayDriver.GLOBAL_ID is null the card is made non-clickable, so the
	            	// shopping click listener above does not fire.
	            	if (EbayDriver.GLOBAL_ID == null){
						card.setClickable(false);
					}
					
	            }
	            
	          
	        }

			/**
			 * Inserts a default row ("new item", amount 0, checkbox "y1") whose grouping is the
			 * text of the selected action bar tab. It belongs to this list only when that text
			 * equals sel.
			 */
			private void saveData() {					        	
				
				
	        	String name="new item";
	        	int amount = 0;
				String grouping =MainActivity.actionBar.getSelectedTab().getText().toString();
				String checkbox="y1";
				

				ContentValues values = new ContentValues();

				values.put("name", name);
				values.put("amount", amount);
				values.put("grouping", grouping);
				values.put("checkbox", checkbox);

				getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI, values);
				mAdapter.notifyDataSetChanged();
			
			}
			



			/**
			 * Called by a card's remove button; deletes the provider row whose _id equals the card
			 * id, with the id bound as an argument.
			 */
			protected void removeCard(BaseCard card) {
				
		        ContentResolver resolver = getActivity().getContentResolver();
				// This deletes by _id, the card id.
				resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id" + " = ? " ,new String[]{card.getId()});
				
				
				 mAdapter.notifyDataSetChanged();
	        }
			
			
			
	}
	/**
	 * Created in onCreateView; the loader callbacks and the adapter's writes all go through this
	 * field, so they rely on onCreateView having run first.
	 */
	MyCursorCardAdapter mAdapter;
		
		

	/**
	 * A checklist card whose fields are filled by setCardFromCursor when the card is built, and
	 * read later when setupInnerViewElements binds its inner layout.
	 */
	public class MyCursorCard extends Card {
		
		    private ScheduleClient scheduleClient;
		    String mainTitle;
		    String secondaryTitle;
		    String mainHeader;
		    int resourceIdThumb;
		    int fl=0;
		    String checkboxtext;
		    /**
		     * Boxed Boolean that setChecked unboxes, so it must be set before binding;
		     * setCardFromCursor sets it for every checklist card.
		     */
		    Boolean checkboxticked;
		    /**
		     * Full stored checkbox value; a toggle rewrites only its first character and keeps the
		     * rest.
		     */
		    String checkboxdatafield;
		    /**
		     * The owning adapter, which the remove button uses to delete this card's row.
		     */
		    MyCursorCardAdapter adapter;
		    public String getCheckboxtext() {
				return checkboxtext;
			}

			public void setCheckboxtext(String checkboxtext) {
				this.checkboxtext = checkboxtext;
			}

			public  MyCursorCard(Context context, MyCursorCardAdapter adapter) {
	            super(context, R.layout.carddemo_cursor_inner_content);
	            this.adapter=adapter;
	            
	        }
			
	        @Override
	        public void setupInnerViewElements(ViewGroup parent, View view) {
	            //Retrieve elements
	            final CheckBox mCheckBox = (CheckBox) parent.findViewById(R.id.checkBox6);
	            mCheckBox.setText(checkboxtext);
	            mCheckBox.setChecked(checkboxticked);
	         
	            ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);
	    		// Only the chevron button toggles the expand area, and it is not highlighted when
	    		// pressed.
	    		ViewToClickToExpand viewToClickToExpand = ViewToClickToExpand.builder()
	    	                .highlightView(false)
	    	                .setupView(chevron);

	    	        setViewToClickToExpand(viewToClickToExpand);
		        
		        
		        ImageButton removeButton = (ImageButton) view.findViewById(R.id.removecorrect);
		        
			    // The remove, shop, info, reminder and checkbox listeners are wired only when the
			    // layout has a remove button; inside this block the other buttons are looked up
			    // and used without null checks.
			    if (removeButton != null) { 
			    	
			    removeButton.setOnClickListener(new View.OnClickListener() {
				
						@Override
						public void onClick(View v) {
							
			        		
			        				 Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
			        	                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);				    
			        	        	// Build and send an Event.
			        	        	t.send(new HitBuilders.EventBuilder().setCategory("remove").setAction(checkboxtext).setLabel("remove").build());
			        	        	// The analytics event, with the item name as its action, is
			        	        	// sent before the row is deleted.
			        	        	adapter.removeCard(MyCursorCard.this);
			        	        	Toast.makeText(MyCursorCard.this.getContext(), "Item Deleted, please click on Add (+) to add item again",Toast.LENGTH_LONG).show();
			        		
						}
				    });
			    
			    ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);
			    // Without EbayDriver.GLOBAL_ID the shop button is hidden, though its listener is
			    // still set.
			    if (EbayDriver.GLOBAL_ID == null){
					shopButton.setVisibility(View.GONE);
				}
			    shopButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
								Toast.makeText(MyCursorCard.this.getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
	    				 
								// Passes the item name and the "shop" tab choice to
								// ShopTabActivity through statics, and logs a shop-button event.
								MainActivity.textfromlist=checkboxtext;
		        				 Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
		        	                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);				    
		        	        	// Build and send an Event.
		        	        	t.send(new HitBuilders.EventBuilder().setCategory("shop button").setAction(MainActivity.textfromlist).setLabel("shop button").build());
		        	        	ShopTabActivity.tabchoice="shop";
		        				
		        	        	
		    	    			Intent intent = new Intent(babycleanfragment.this.getActivity(), ShopTabActivity.class);
		    	   				startActivity(intent);
		    	   				
		        		
					}
			    	
			    });
			    
			    ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);
			    // Same hiding rule as the shop button; the info click passes the "info" tab choice
			    // and sends no analytics event.
			    if (EbayDriver.GLOBAL_ID == null){
					infoButton.setVisibility(View.GONE);
				}
			    infoButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
								
								Toast.makeText(MyCursorCard.this.getContext(), "Baby Stuff Loading...", Toast.LENGTH_SHORT).show();
	    				 
								MainActivity.textfromlist=checkboxtext;
		        	        	ShopTabActivity.tabchoice="info";
		        				
		        	        	
		    	    			Intent intent = new Intent(babycleanfragment.this.getActivity(), ShopTabActivity.class);
		    	   				startActivity(intent);
		    	   			
		        		
					}
			    	
			    });

		        
		        ImageButton reminderButton = (ImageButton) view.findViewById(R.id.remindercorrect);
			    reminderButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
		        	
						                				 Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
		        	                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);				    
		        	        	// Build and send an Event.
		        	        	t.send(new HitBuilders.EventBuilder().setCategory("reminder").setAction(checkboxtext).setLabel("reminder").build());
		        				// The dialog opens on today's date. Calendar.MONTH is zero-based,
		        				// which is what DatePickerDialog expects.
		        				Calendar c = Calendar.getInstance();
					   	         int mYear = c.get(Calendar.YEAR); 
					   	         int mMonth = c.get(Calendar.MONTH);
					   	         int mDay = c.get(Calendar.DAY_OF_MONTH);
					   	         System.out.println("the selected " + mDay);
		        		 
					   	   	    // The listener receives the item name and this card's
					   	   	    // scheduleClient. The negative button only dismisses the dialog,
					   	   	    // so no event is written.
					   	   	    DatePickerDialog dialog = new DatePickerDialog(getActivity(), new mDateSetListener(checkboxtext, scheduleClient), mYear, mMonth, mDay);
					   	   		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel",new DialogInterface.OnClickListener() {
						   	        public void onClick(DialogInterface dialog, int whichButton) {
						   	            	dialog.dismiss();
						   	            	
						   	        }
						   	});  
					   	   		dialog.setTitle("Add reminder for this item in your phone calendar");
					   	   		dialog.show();
					
						}});
			    
			    mCheckBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
			        	
		        // The first character of the stored value holds the ticked state
		        if (mCheckBox.isChecked()){
		        	String flag = "y";
                	// The new value is the new flag plus the old tail: a stored "n1" ticked
                	// becomes "y1". The tail comes from checkboxdatafield as read at bind time,
                	// which this listener does not update.
                	String newword = checkboxdatafield.subSequence(1,checkboxdatafield.length()).toString();
                	newword=flag+newword;

                	ContentValues values = new ContentValues();
                	values.put("checkbox", newword);
                	// The row is matched by its _id, the card id.
                	String where=("_id" + "=?");
                	String[] selectionargs = new String[] { MyCursorCard.this.getId() };
                	
                	// Only the checkbox column of the row whose _id matches the card id is
                	// updated.
                	getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI, values, where, selectionargs);
                }
                else{
                	
                
                	String flag = "n";
                	String newword = checkboxdatafield.subSequence(1,checkboxdatafield.length()).toString();
                	newword=flag+newword;
		            
                	ContentValues values = new ContentValues();
                	values.put("checkbox", newword);
                	String where=("_id" + "=?");
                	String[] selectionargs = new String[] { MyCursorCard.this.getId() };
                	
                	getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI, values, where, selectionargs);
		            
                }
		        
			    }
			    });
			    }
	        }

			
	}
	

	/**
	 * Keeps the item name for the event text, and turns the picked date into a one-hour calendar
	 * event with an alert.
	 */
	class mDateSetListener implements DatePickerDialog.OnDateSetListener{
		String message;
		
		 private ScheduleClient scheduleClient;
		public mDateSetListener(String message,ScheduleClient scheduleClient){
			this.message=message;
			this.scheduleClient=scheduleClient;
		}
		@Override
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {
			// Callbacks that arrive while the picker view is not shown are ignored, so no event is
			// written for them.
			if (view.isShown()){
				
				Calendar c = Calendar.getInstance();
				// set changes only year, month and day, and getInstance supplies the time of day.
				// So if it is 14:30 now, the event starts at 14:30 on the picked day.
				c.set(year, monthOfYear, dayOfMonth);
				String timeZone = null;
                Long startMillis = c.getTimeInMillis();
				ContentValues event = new ContentValues();
                event.put(CalendarContract.Events.CALENDAR_ID, 1);
                event.put(CalendarContract.Events.TITLE, "baby checklist "+message);
                event.put(CalendarContract.Events.DESCRIPTION, "buy "+message);
                
                event.put(CalendarContract.Events.DTSTART, startMillis);
                // PT1H is an RFC 5545 duration of one hour, given instead of an end time.
                event.put(CalendarContract.Events.DURATION, "PT1H");
                event.put(CalendarContract.Events.ALL_DAY, 0);
                event.put(CalendarContract.Events.HAS_ALARM, 1);
               // Uses the default zone's id, the same zone Calendar.getInstance used to compute
               // startMillis.
               timeZone = TimeZone.getDefault().getID();
               event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
               
                Uri baseUri;
                // The events URI authority is chosen by SDK level, with com.android.calendar used
                // from FROYO onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    baseUri = Uri.parse("content://com.android.calendar/events");
                } else {
                    baseUri = Uri.parse("content://calendar/events");
                }
                Uri uri = getActivity().getContentResolver().insert(baseUri, event);
                // A null URI means the calendar took no event, and no reminder is added.
                if (uri == null) {
                	Toast.makeText(getActivity(), "Reminder could not be added to Phone Calendar", Toast.LENGTH_LONG).show();
                	return;
                }
                // The new event's id is the last path segment of the returned URI.
                long eventID = Long.parseLong(uri.getLastPathSegment());
                
                
                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues();
                // The alert fires 15 minutes before the event's start, e.g. an event at 14:30
                // alerts at 14:15.
                values.put(CalendarContract.Reminders.MINUTES, 15);
                values.put(CalendarContract.Reminders.EVENT_ID, eventID);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // A failed reminder insert is printed and ignored; the event stays, and the
                // success toast below still shows.
                try{ 
                	cr.insert(CalendarContract.Reminders.CONTENT_URI, values); 
                } 
                catch (Exception ex) { 
                	ex.printStackTrace(); 
                	} 
               
             	Toast.makeText(getActivity(), "Reminder Added to Phone Calendar", Toast.LENGTH_LONG).show();
             			
			}
		}
		
	}
	 
}
