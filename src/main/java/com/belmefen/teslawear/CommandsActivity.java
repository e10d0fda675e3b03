/*
 * Shows a grid of vehicle command options on a watch and, when one is tapped, sends that option's
 * command path as a Wearable message to a connected node, then shows a success or failure
 * confirmation screen. The grid is built only after the WatchViewStub inflates its layout. The
 * shared GoogleApiClient is connected in onCreate and disconnected in onDestroy. Each tap starts a
 * SendCommandTask, which looks up nodes and sends the message with blocking calls on a worker
 * thread, then reports the result on the UI thread.
 */
package com.belmefen.teslawear;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.GridViewPager;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.belmefen.teslawear.adapter.OptionsPagerAdapter;
import com.belmefen.teslawear.model.Option;

import java.util.ArrayList;

public class CommandsActivity extends Activity
{
    // ============================================================================================
    // INNER      : Variables
    // ============================================================================================

    private GoogleApiClient googleApiClient;

    /**
     * Stays null until the stub's onLayoutInflated callback assigns it.
     */
    private GridViewPager gvOptions;
    private OptionsPagerAdapter optionsAdapter;

    // ============================================================================================
    // LISTENERS  : Event Listeners and Callbacks
    // ============================================================================================

    private View.OnClickListener optionClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // A view with a null tag is ignored; the cast assumes any non-null tag is an Option.
            Option option = (Option) v.getTag();
            if(option != null)
            {
                // A fresh task is needed per tap, because an AsyncTask instance can be executed
                // only once; rapid taps can run several sends at the same time.
                new SendCommandTask().execute(option);
            }
        }
    };

    // ============================================================================================
    // OVERRIDE   : Lifecycle Events
    // ============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commands);

        // Views inside the stub exist only after it inflates its round or rectangular layout, so
        // all lookups and adapter setup happen in the callback below.
        WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener()
        {
            @Override
            public void onLayoutInflated(WatchViewStub stub)
            {
                gvOptions = (GridViewPager)stub.findViewById(R.id.gvOptions);

                // Setup command options
                ArrayList<Option> options = new ArrayList<Option>();

                options.add(new Option("COMMAND_UNLOCK", "Unlock", R.drawable.ic_action_unlock));
                options.add(new Option("COMMAND_LOCK", "Lock", R.drawable.ic_action_lock));

                options.add(new Option("COMMAND_HONK", "Honk", R.drawable.ic_action_honk));

                options.add(new Option("COMMAND_OPEN_SUNROOF", "Open Sunroof", R.drawable.ic_action_open_sunroof));
                options.add(new Option("COMMAND_CLOSE_SUNROOF", "Close Sunroof", R.drawable.ic_action_close_sunroof));

                // The click listener and the option list are given to the adapter before it is
                // attached to the pager.
                optionsAdapter = new OptionsPagerAdapter(CommandsActivity.this);
                optionsAdapter.setClickListener(optionClickListener);
                optionsAdapter.setOptions(options);

                gvOptions.setAdapter(optionsAdapter);
            }
        });

        // The client is connected once here and disconnected in onDestroy. Commands sent before
        // onConnected has run may fail.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
                {
                    @Override
                    public void onConnected(Bundle bundle)
                    {
                        Log.d("TEST", "GoogleApiClient Connected");
                    }

                    @Override
                    public void onConnectionSuspended(int i) { }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener()
                {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) { }
                })
                .addApi(Wearable.API)
                .build();

        // Connect Google API
        googleApiClient.connect();
    }

    @Override
    protected void onDestroy()
    {
        // Ends the connection opened in onCreate; a SendCommandTask still running at this point
        // keeps using the same client.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Returns the ids of all currently connected nodes, in the order the Node API lists them, or
     * an empty list when none are connected. Because of await() this blocks, so it must be called
     * off the main thread.
     */
    private ArrayList<String> getNodes()
    {
        ArrayList<String> results = new ArrayList<String>();

        NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleApiClient).await();
        for (Node node : nodes.getNodes())
        {
            results.add(node.getId());
            Log.d("TEST", "NODE: " + node.getDisplayName() + " / " + node.getId());
        }

        return results;
    }

    /**
     * doInBackground runs on a worker thread and hands its Boolean to onPostExecute, which runs on
     * the UI thread and may start activities.
     */
    private class SendCommandTask extends AsyncTask<Option, Void, Boolean>
    {
        @Override
        protected Boolean doInBackground(Option... params)
        {
            // Remains false when no node is connected, which leads to the failure screen.
            Boolean success = false;
            // Only the first argument is used; the click listener always passes exactly one
            // Option.
            Option commandOption = params[0];

            ArrayList<String> nodes = getNodes();
            if (nodes != null && nodes.size() > 0)
            {
                // Only the first listed node receives the message. The payload is null, so the
                // command is carried by the path alone. await() blocks until the send completes.
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleApiClient, nodes.get(0), commandOption.getCommandPath(), null).await();

                // Reflects only the status of the send call, not whether the receiving side acted
                // on the command.
                success = result.getStatus().isSuccess();
            }

            return success;
        }

        @Override
        protected void onPostExecute(Boolean success)
        {
            Intent confirmationIntent = new Intent(CommandsActivity.this, ConfirmationActivity.class);
            if (success)
            {
                confirmationIntent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.SUCCESS_ANIMATION);
                confirmationIntent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, "Command Sent");
            }
            else
            {
                confirmationIntent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.FAILURE_ANIMATION);
                confirmationIntent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, "Command Failed");
            }
            // A confirmation screen is shown after every attempt, whether the send succeeded or
            // failed.
            startActivity(confirmationIntent);
        }
    }
}
