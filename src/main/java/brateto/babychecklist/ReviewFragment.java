/*
 * Shows web search results for reviews of the item in MainActivity.textfromlist in a WebView, and
 * sends every link the user follows to an external app. curURL is rebuilt at the start of each
 * onCreateView, so a value set through updateUrl before then is replaced.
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

public class ReviewFragment extends Fragment {

    public static ListView listView;
    private String curURL;
    private AdView adView;
    private static final String LOG_TAG = "BannerAdListener";
    private String[] arry = {"https://www.google.co.uk/#q=swaddle+blanket","cellular blanket","baby thermometer", "swaddle"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

    // Uri.encode escapes spaces and symbols. Example: "baby monitor" becomes baby%20monitor, then
    // "+reviews" is appended.
    curURL = "http://www.bing.com/search?q=" + Uri.encode(MainActivity.textfromlist) + "+reviews";


        View view = inflater.inflate(R.layout.web, container, false);
        if(curURL != null) {

            WebView webview = (WebView) view.findViewById(R.id.webView1);

            webview.setWebViewClient(new webClient4());
            webview.loadUrl( curURL);

        }
        return view;
    }

    public void updateUrl(String url){
        curURL = url;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Every navigation the page starts is handed to an ACTION_VIEW intent, so only the first
     * search page loads inside the WebView.
     */
    private class webClient4 extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // open followed links in an external browser
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);

            return true; // then it is not handled by default action
        }
    }

    /**
     * Maps an ad request error code to a short label; any other code gives an empty string.
     */
    private String getErrorReason(int errorCode) {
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
        }
        return errorReason;
    }


}
