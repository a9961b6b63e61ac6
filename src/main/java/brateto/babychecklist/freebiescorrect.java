package brateto.babychecklist;

import APIinteraction.Item;
import APIinteraction.NamesParserVouchers;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * Fragment that loads a list of Item objects in the background and opens each item's link in a
 * browser when its row is tapped.
 */
public class freebiescorrect extends Fragment implements AdapterView.OnItemClickListener{

	
	ListView listView;
	List<Item> arrayOfList;
	@Override
	
		public View onCreateView(LayoutInflater inflater, ViewGroup container,

		Bundle savedInstanceState) {
		        // Inflate the layout for this fragment
		        View view = inflater.inflate(R.layout.main, null);
		         listView = (ListView)view.findViewById(R.id.listview);

		         //Set an OnItemClickListener
		         listView.setOnItemClickListener(this);
		         
		         // Loading starts on every view creation; arrayOfList stays null until
		         // doInBackground returns, so a tap before then fails in onItemClick.
		         new MyTask2().execute();
		         
				
				return view;
				}
					
		

		/**
		 * Row position indexes arrayOfList directly, so the adapter must be built from that same
		 * list.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			//Get the item that was clicked
			Item item = arrayOfList.get(position);
			//Get the url link from the item
			String urlstring = item.getDesc();
			//Create a valid uri string.
			Uri uriUrl = Uri.parse(urlstring);
			
			//Create an intent that launches an external web browser.
			Intent launchBrowser = new Intent(android.content.Intent.ACTION_VIEW,uriUrl);
			// The item's desc value is treated as the address; the intent is sent as is, with no
			// check that a browser can handle the parsed Uri.
			startActivity(launchBrowser);
			
		}
		
		//Set the listView adapter
		public void setAdapterToListview() {
		  // Any failure while building or setting the adapter is swallowed and the list stays
		  // blank.
		  try{
			   //The adapter is called shoprowadapter - the constructor takes 
			   //(getActivity(), R.layout.shoprow - which is the layout for
			   //each row in the listView).
			   //Also it takes the arrayOfList that we parsed in MyTask2
			   shoprowadapter objAdapter = new shoprowadapter(getActivity(), R.layout.shoprow,
			   arrayOfList);
			   //Then we just set the adapter to this listView
			   listView.setAdapter(objAdapter);
			  } catch(Exception e) {}
		}
		
		
			/**
			 * Intentionally empty: the "no data" message passed here is never shown.
			 */
			public void showToast(String msg) { }
			
			
		
			/**
			 * Fetches the list off the UI thread, then fills the list view or shows the empty view
			 * on the UI thread.
			 */
			class MyTask2 extends AsyncTask<String, Void, Void> {
				
				//ProgressDialog shown until the parsing is over
			     ProgressDialog pDialog;

			     
			     //Here we create the progressdialog ("loading") when our task starts
			     @Override
			     protected void onPreExecute(){
			      super.onPreExecute();
			      
			     //Initiallize the progressDialog to the main context
			      pDialog = new ProgressDialog(getActivity());
			      
			      //Set the text on the progressdialogue
			      pDialog.setMessage("Baby Stuff Loading...");
			      pDialog.setCanceledOnTouchOutside(false);
			     
			      //Don't forget to show the dialog
			      pDialog.show();
			     }
			     

		     /**
		      * Runs on a worker thread and writes the fragment's shared field; the UI thread reads
		      * it only after onPostExecute is reached.
		      */
		     @Override
		     protected Void doInBackground(String... params) {
			
			// We assign to our List<Item> arrayOfList the parsed data from the
			// NamesParserVouchers class of the APIinteraction package
			arrayOfList = new NamesParserVouchers().hotukdealsapiprocess();
			
			return null;
			}
			    //Below is the method that is executed after the data is parsed in the
			    //doInBackround method.
			
			@Override
		     protected void onPostExecute(Void result){
			      super.onPostExecute(result);
			      
			      // A null list counts as an empty one here.
			      Log.i("arraylistsize",Integer.toString(arrayOfList == null ? 0 : arrayOfList.size()));
			      if((arrayOfList == null || arrayOfList.size()==0) && getActivity() != null) {
			      Log.i("arraylistsizeinside",Integer.toString(arrayOfList == null ? 0 : arrayOfList.size()));
			      // The empty view is looked up in the activity layout, not in this fragment's
			      // view.
			      getActivity().findViewById(R.id.empty01).setVisibility(View.VISIBLE);
			      }


			      //Dismiss the progressdialog - we don't need it anymore
			      if(pDialog!=null && pDialog.isShowing())
			     {
			      // The dialog is dismissed only after the empty view is handled, so both happen
			      // in one UI pass.
			      pDialog.dismiss();
			     }
			     
			      //If arrayOfList!=null then it's all right and we set the adapter
			      //("shoprowadapter") and pass the arrayOfList
			      if(arrayOfList!=null && arrayOfList.size()!=0)
			      {
			       //Set the adapter
			       setAdapterToListview();
			      }
			      else
			      {
			       //else if the arrayOfList is null or empty - we call showToast with the message 
			      // "No data found from web!!!"
			       showToast("No data found from web!!!");
			      }
			     }
			    }
		
}
