/*
 * Page 0 of the forum pager: a WebView with JavaScript enabled that loads a fixed community
 * address. Followed links stay inside the same view. A toast tells the user that loading has
 * started.
 */
package brateto.babychecklist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ForumFragment extends Fragment  {

	private String curURL;
	private static final String LOG_TAG = "BannerAdListener";
    private AdView adView;
	
	public ForumFragment() {
	}
	private String[] arry={"https://www.google.co.uk/#q=swaddle+blanket","cellular blanket","baby thermometer","swaddle"};
	public static ListView listView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // Three assignments are made in a row, and only the last one is kept.
		 curURL="http://en.wikipedia.org/wiki/"+MainActivity.textfromlist;
		 curURL="https://google.co.uk/#q="+MainActivity.textfromlist+"+guide";
		 curURL="http://www.community.example";
		View rootView =inflater.inflate(R.layout.web, container, false);
        Toast.makeText(getActivity(), "Community information loading...",Toast.LENGTH_LONG).show();
	    // Always true here, because curURL was just set to a literal.
	    if(curURL!=null)
		{
			WebView webview=(WebView)rootView.findViewById(R.id.webView1);
            webview.getSettings().setJavaScriptEnabled(true);
			// Uses the inner client below, so pages reached by links open inside this WebView.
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
	// Keeps navigation inside the embedded WebView
	private class webClient4 extends WebViewClient
	{
		public boolean shouldOverrideUrlLoading(WebView view,String url)
		{
			// Loads the address in the same view and returns true, so the system does not hand the
			// link to another app.
			view.loadUrl(url);
			return true;
		}
	}
}
