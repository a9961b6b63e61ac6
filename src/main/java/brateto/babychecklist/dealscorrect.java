/*
 * Fetches a list of deals on a background task and shows them in a list whose rows open each
 * deal's link in a browser. onCreateView wires the list and starts MyTask. MyTask shows a progress
 * dialog, fills the shared arrayOfList from NamesParserDeals in doInBackground, then back on the
 * main thread either sets a shoprowadapter over the list or reveals the empty view. A row click
 * reads arrayOfList at that position and opens the item's getDesc() value with ACTION_VIEW.
 */
package brateto.babychecklist;

import APIinteraction.Item;
import APIinteraction.NamesParserDeals;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

public class dealscorrect extends Fragment implements AdapterView.OnItemClickListener
{


    ListView listView ;

    /**
     * Written by doInBackground and read on the main thread once onPostExecute has run. It is null
     * until the fetch finishes.
     */
    List<Item> arrayOfList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.main, null);

        listView = (ListView)view.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        new MyTask().execute();


        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) // this function gets called automatically when listview is clicked
    {
        // The position indexes arrayOfList directly, since the list has no header rows, and
        // getDesc() is parsed as the link to open.
        Item item = arrayOfList.get(position);
        String urlstring = item.getDesc();

        Uri uriUrl = Uri.parse(urlstring);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);

    }


    class MyTask extends AsyncTask<String, Void, Void>{

        ProgressDialog pDialog ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(dealscorrect.this.getActivity());
            pDialog.setMessage("Baby Stuff Loading...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            arrayOfList = new NamesParserDeals().hotukdealsapiprocess();

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // A null or empty list shows the empty view, while the fragment still has its
            // activity.
            if ((arrayOfList == null || arrayOfList.size()==0) && getActivity() != null){
                View emptyView = getActivity().findViewById(R.id.empty01);
                emptyView.setVisibility(View.VISIBLE);
            }
            if( pDialog!=null && pDialog.isShowing() )
                pDialog.dismiss();

            // An adapter is set only when there are items. Otherwise the list keeps no adapter.
            if(arrayOfList != null && arrayOfList.size()!=0) {
                setAdapterToListview();

            }
            else
                showToast("Sorry, no deals found");
        }

    }

    public void setAdapterToListview()
    {
        try{
            // Any exception while building or setting the adapter is swallowed, leaving the list
            // without rows.
            shoprowadapter objAdapter = new shoprowadapter(getActivity(), R.layout.shoprow, arrayOfList);
            listView.setAdapter(objAdapter);
        } catch (Exception e)
        { // ignored

        }
    }

    public void showToast(String msg)
    {
    }
}
