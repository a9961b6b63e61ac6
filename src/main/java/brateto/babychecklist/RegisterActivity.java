/*
 * Shows a dialog in which the user types an item name; pressing done inserts an unticked row into
 * the group of CopyOfMainActivity's selected tab, shows a toast and closes. One analytics event is
 * sent when the view is created and another when an item is added. The Google API client callbacks
 * have empty bodies.
 */
package brateto.babychecklist;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/*
 * This class allows the user to add items to their checklist
 * the user enters the name of the item in a text field
 */
@SuppressLint("NewApi")
public class RegisterActivity extends DialogFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    /**
     * This dialog's name field.
     */
    public EditText et;
    Context mContext = getActivity();

    public static RegisterActivity newInstance() {
        return new RegisterActivity();
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_register, container, false);
        getDialog().setTitle("Add New Checklist Item");

        Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
        t.send(new HitBuilders.EventBuilder()
                .setCategory("add new checklist item")
                .setAction("Add")
                .setLabel("add new checklist item")
                .build());


        Button button = (Button) v.findViewById(R.id.done);
    et = (EditText) v.findViewById(R.id.editText1);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                        .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("user added new item")
                        .setAction("item name: " + et.getText().toString())
                        .setLabel("user added new item")
                        .build());

                ContentValues values = new ContentValues();
                // Whatever is in the field is inserted, including an empty string.
                values.put("name", et.getText().toString());
                values.put("amount", 0);
                // The group is the selected tab of CopyOfMainActivity; the clothing list and its rows
                // use "CLOTHING" where the tab reads "BABYCLOTHING".
                values.put("grouping", CopyOfMainActivity.actionBar.getSelectedTab().getText().toString().replace("BABYCLOTHING", "CLOTHING"));

                // The checkbox value is "n" followed by one more than the value selectmax returns.
                // Example: 5 gives "n6", so the item starts unticked, and PlaceDetailsActivity
                // keeps the "6" when it rewrites the flag.
                int max = CardCursorProvider.selectmax("dummy");
                max++;
                String columncheckedvalue = "n" + max;
                values.put("checkbox", columncheckedvalue);

                // Lists load with _id ascending, as PlaceDetailsActivity's loader does, so the new
                // row shows last.
                getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI, values);
                Toast.makeText(getActivity(), "Item added to the end", Toast.LENGTH_LONG).show();
                getDialog().dismiss();

            }

        });

        ImageButton cancelButton = (ImageButton)v.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();
            }
        });

            return v;
        }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }
}
