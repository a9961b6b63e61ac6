/*
 * Lists shop items fetched in the background and opens the browser when one is tapped.
 * onCreateView logs an analytics event labelled with MainActivity.textfromlist and starts MyTask2.
 * While a progress dialog shows, MyTask2 fills arrayOfList off the UI thread. onPostExecute then
 * either binds the items through shoprowadapter or reveals the activity's empty01 view.
 * onItemClick treats the tapped item's description as a URL.
 */
package brateto.babychecklist;

import APIinteraction.Item;
import APIinteraction.NamesParserShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class shopFragment extends Fragment  implements AdapterView.OnItemClickListener{

	ListView listView;
	private InterstitialAd interstitial;

	@Override
	    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	       
	// Inflated with no parent, so the root view's layout parameters are not resolved against a
	// container.
	View view = inflater.inflate(R.layout.main, null);
	
	
	listView = (ListView) view.findViewById(R.id.listview);
	
	 listView.setOnItemClickListener(this);
	// MainActivity.textfromlist.toString() below throws if the field is null, so the item must be
	// chosen before this screen opens, as motherfragment's click handlers do.
	Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
             AnalyticsHelper.TrackerName.GLOBAL_TRACKER);

    
         t.send(new HitBuilders.EventBuilder()
             .setCategory("inside shop")
             .setAction("shopscreen")
             .setLabel(MainActivity.textfromlist.toString())
             .build());
	        
	      cardImage = new ImageView(getActivity());
	    
	   cardImage.setImageDrawable(getResources().getDrawable(R.drawable.activated_background_card));
	   
	   
		// arrayOfList stays unset until the task finishes, and the list has no adapter before
		// then, so item clicks only arrive once data is bound.
		new MyTask2().execute();
		
	
	// Static, so it holds the latest activity to create this fragment's view, for all instances.
	shopFragmentContext=getActivity();
	
	    return view;
	    }
	public void showToast(String msg){
		}


	
	public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}
	

	
	List<Item> arrayOfList;
	Button share;
	private String[] arry = {"travel system","cellular blanket","baby thermometer","swaddle"};
	private ImageView cardImage;
	public static Context shopFragmentContext;

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg) {
		// The list has no header views, so the click position indexes arrayOfList directly.
		Item item = arrayOfList.get(position);
		// The item's description is used as the web address that gets opened.
		String urlstring =item.getDesc();
		Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
        
	        	t.send(new HitBuilders.EventBuilder()
	            .setCategory("shopbarclick-togotobrowser")
	            .setAction("shopscreen")
	            .setLabel(MainActivity.textfromlist.toString()+ " "+  urlstring)
	            .build());
		
		Uri uriUrl = Uri.parse(urlstring);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);
		
	}
	
	class MyTask2 extends AsyncTask<String, Void, Void> {
	    ProgressDialog pDialog;

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();

	        pDialog = new ProgressDialog(getActivity());
	        pDialog.setMessage("Baby Stuff Loading...");

	        pDialog.setCanceledOnTouchOutside(false);
	        pDialog.show();
	    }

	    @Override
	    protected Void doInBackground(String... params) {
	        try {
				// Runs on a background thread. Any exception is printed and leaves arrayOfList as
				// it was, which is null on the first run.
				arrayOfList = new NamesParserShop().getebayitems();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
	        return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);

	        //close progress dialog
	        if(pDialog != null && pDialog.isShowing()){
	            pDialog.dismiss();
	        }

	        // A null or empty result shows the activity's empty01 view instead of filling the
	        // list, while the fragment still has its activity.
	        if(arrayOfList != null && arrayOfList.size() != 0){
	           // Binding happens on the UI thread, because onPostExecute runs there.
	           setAdapterToListview();
	        } else if (getActivity() != null) {
	            getActivity().findViewById(R.id.empty01).setVisibility(View.VISIBLE);

	        }
	    }

	}
	
		/**Method to set the custom adapter to ListView**/
		public void setAdapterToListview(){
		try {
			// Each row uses the shoprow layout, filled from the fetched items.
			shoprowadapter objAdapter = new shoprowadapter(getActivity(),R.layout.shoprow, arrayOfList);
			listView.setAdapter(objAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		}
	
	 
	}
