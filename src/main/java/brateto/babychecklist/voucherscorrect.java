/*
 * Loads a list of items in the background and shows them in a list view, and tapping an item opens
 * its description as a link. onCreateView inflates the layout, registers the fragment as the click
 * listener and starts MyTask1. The task shows a progress dialog and fills the shared arrayOfList
 * off the UI thread. It then either reveals the empty view or attaches shoprowadapter. onItemClick
 * reads arrayOfList by position, so it depends on the adapter having been built from that same
 * list.
 */
package brateto.babychecklist;

import APIinteraction.Item;
import APIinteraction.NamesParserFreebies;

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

import com.google.android.gms.ads.AdView;

import java.util.List;

public class voucherscorrect extends Fragment implements AdapterView.OnItemClickListener {
    private static final String rssFeed="https://files.example/imagelistview.xml?dl=1";
    ListView listView;
    /**
     * Stays null until the task's background step assigns it, and is then read by onPostExecute,
     * setAdapterToListview and onItemClick.
     */
    List<Item> arrayOfList;
    private AdView adView;
    private String[] arry = {"travel system", "cellular blanket", "baby thermometer", "swaddle"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.main, null);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // A new task starts each time the view is created, and the list shows nothing until
        // onPostExecute sets the adapter.
        new MyTask1().execute();


        return view;
    }


    class MyTask1 extends AsyncTask<String, Void, Void> {
        ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built from getActivity(), so the fragment must still be attached when
            // the task starts.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Baby Stuff Loading...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // parsing feed
            // Runs off the UI thread; arrayOfList is only assigned here and is first read in
            // onPostExecute, which runs after this returns.
            arrayOfList = new NamesParserFreebies().hotukdealsapiprocess();
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A null result from the parser counts as an empty list here.
            Log.i("arraylistsize", Integer.toString(arrayOfList == null ? 0 : arrayOfList.size()));
            // The getActivity() check skips the empty-view update if the fragment has been
            // detached. The view is looked up in the activity's hierarchy, not the fragment's own
            // view.
            if ((arrayOfList == null || arrayOfList.size() == 0) && getActivity() != null)
            {
                getActivity().findViewById(R.id.empty01).setVisibility(View.VISIBLE);
            }
            // dismissing the progress dialog
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            if (arrayOfList == null || arrayOfList.size() == 0) {
                // showing toast message
                showToast("No data found from web!!!");
            } else {
                // set listview adapter
                setAdapterToListview();
            }
        }

    }

    public void showToast(String msg) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position indexes arrayOfList directly, which matches the rows because the adapter
        // was built from this list.
        Item pp = arrayOfList.get(position);
        String urlstring = pp.getDesc();
        Uri uriUrl = Uri.parse(urlstring);
        // ACTION_VIEW lets the system pick a handler for the URI, for example a browser for an
        // http link.
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }


    public void setAdapterToListview()
    {
        // An exception while building or setting the adapter is caught here, leaving the list
        // without an adapter.
        try {

            shoprowadapter objAdapter = new shoprowadapter(
                    getActivity(), R.layout.shoprow, arrayOfList);
            listView.setAdapter(objAdapter);

        } catch (Exception e) {

        }
    }

}
