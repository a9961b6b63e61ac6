/*
 * A "Subscribe" dialog that reads one line of text and, on OK, marks registration as done. The OK
 * handler sends the text and the device country as an analytics event. It then updates the
 * provider row named "register baby sleep", rebuilds the host activity's options menu and closes
 * the dialog. Cancel just closes it. The connection callbacks are empty, so only the two buttons
 * do anything.
 */
package brateto.babychecklist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

@SuppressLint("NewApi")
public class EmailActivity extends DialogFragment implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener
{

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }
	public static EmailActivity newInstance() {
		return new EmailActivity();
	}
	public  EditText et;
	Context mContext=getActivity();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.activity_email, container,false);

		Dialog dialog=getDialog();
		// Makes the keyboard show as soon as the dialog opens, so the user can type into the field
		// at once.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		getDialog().setTitle("Subscribe");
		TextView title=new TextView(getActivity());
		title.setText("Due Alert");
		title.setGravity(Gravity.CENTER);
		title.setTextSize(10);
		title.setBackgroundColor(Color.GRAY);
		title.setTextColor(Color.WHITE);
		Button okButton = (Button)v.findViewById(R.id.okdone);

		// Kept in a field because the OK listener reads it later, when the button is clicked.
		et=(EditText)v.findViewById(R.id.editText1);

		okButton.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
            {

                //Google Analytics
                Tracker t = ((AnalyticsHelper)getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                // Build and send an Event.
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("register")
                        .setAction(et.getText().toString()+" "+MainActivity.localecountry)
                        .setLabel("register")
                        .build());


                ContentValues valuecheck = new ContentValues();
                valuecheck.put("amount", 0);
                // The new checkbox value is "n" followed by one more than this result; for
                // example, a result of 4 gives "n5".
                int max=CardCursorProvider.selectmax("dummy");

                max=max+1;
                String columncheckedvalue="n"+max;

                valuecheck.put("checkbox", columncheckedvalue);

                valuecheck.put("name",
                        "registrationcomplete");

			    valuecheck.put("grouping","REGISTERED");

				// Only rows whose name is exactly "register baby sleep" are changed. Their name
				// becomes "registrationcomplete" and their grouping becomes "REGISTERED".
				String selection = "name=?";
			    String[] selectionArgs = {"register baby sleep"};
			    getActivity().getContentResolver().update(
			    		CardCursorContract.BASE_CONTENT_URI,valuecheck , selection,
                        selectionArgs);


			    // Rebuilds the activity's menu so that it is drawn again from the updated data.
			    getActivity().invalidateOptionsMenu();

				getDialog().dismiss();
			}
		});
		Button cancelButton=(Button) v.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				getDialog().dismiss();
			}
		});

        return v;
    }

}
