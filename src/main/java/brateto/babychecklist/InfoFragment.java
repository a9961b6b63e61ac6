/*
 * Page 1 of the forum pager: a WebView that runs a Bing search for the item name held in
 * MainActivity.textfromlist. JavaScript is not turned on here. Any link the user follows is sent
 * out to an external app instead of loading inside the view.
 */
package brateto.babychecklist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfoFragment extends Fragment  {

	private String curURL;
	private static final String LOG_TAG = "BannerAdListener";
    private AdView adView;
	
	public InfoFragment() {
	}
	private String[] arry={"https://www.google.co.uk/#q=swaddle+blanket","cellular blanket","baby thermometer","swaddle"};
	public static ListView listView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 curURL="http://en.wikipedia.org/wiki/"+MainActivity.textfromlist;
		 curURL="https://google.co.uk/#q="+MainActivity.textfromlist+"+guide";
		 // Only this last assignment is used; the item is encoded, as in ReviewFragment, so a name
		 // such as "soothers & teething" stays whole in the query.
		 curURL="http://www.bing.com/search?q="+Uri.encode(MainActivity.textfromlist)+"+information guide";
		View rootView =inflater.inflate(R.layout.web, container, false);
		// Always true here, because curURL was just built from a literal prefix.
		if(curURL!=null)
		{
			WebView webview=(WebView)rootView.findViewById(R.id.webView1);
			webview.setWebViewClient(new webClient4());
			webview.loadUrl(curURL);
		}
		return rootView;
	}

	/**
	 * onCreateView reassigns curURL, so a value set here is replaced the next time the view is
	 * created.
	 */
	public void updateUrl(String url) {
		curURL=url;
	}

    /**
	 * Gets a string error reason from an error code.
	 */
	private String getErrorReason(int errorCode) {
		// Any code not matched below returns this empty string.
		String errorReason = "";
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
        default:
            break;
		}
		return errorReason;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	// Opens followed links in an external browser
	private class webClient4 extends WebViewClient
	{
		public boolean shouldOverrideUrlLoading(WebView view,String url)
		{
			// The string is the VIEW action. startActivity fails with ActivityNotFoundException if
			// no app can open the URL.
			Intent i=new Intent("android.intent.action.VIEW",Uri.parse(url));
		    startActivity(i);
			// Returning true stops the WebView from loading the link itself.
			return true;
		}
	}
}
