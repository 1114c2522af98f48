/*
 * Fetches the member's inbox messages from the server and shows them as a scrolling list of
 * message text and date, with a no-data label for empty, offline or failed loads. onCreateView
 * finds the views and attaches an InboxAdapter around an empty list. onViewCreated then calls
 * callIndexApi, whose asynchronous callback either hands the server payload to InboxAdapter.update
 * or shows the label or an error dialog. Because the callback writes to inboxAdapter and
 * tv_no_data_available, the request must not start before onCreateView has assigned them. The
 * blocking progress dialog is the static one held by LoginActivity, and each callback path
 * dismisses it.
 */
package com.elrotix.xlmusic.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.index.IndexList;
import com.elrotix.xlmusic.response.index.IndexMainRespons;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.MainActivityContext;
import com.elrotix.xlmusic.utils.Utility;
import com.elrotix.xlmusic.view.activities.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxFrag extends Fragment implements View.OnClickListener {

    TextView txt_toolbar_title, tv_no_data_available, txt_title, txt_date, txt_desc, txt_new_msg, txt_your_first_playlist;
    ImageView img_homeasup;
    RecyclerView rv_inbox;
    /**
     * Replaced by a new empty list in every onCreateView; after update the adapter holds the
     * server payload instead, so rows from the server live only in the adapter's own reference.
     */
    List<IndexList> arrayList = new ArrayList<>();
    /**
     * Created in onCreateView; callIndexApi's callback calls update on it, so this must be set
     * first.
     */
    InboxAdapter inboxAdapter;

    public InboxFrag() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inbox, container, false);

        txt_toolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        tv_no_data_available = (TextView) view.findViewById(R.id.tv_no_data_available);
        rv_inbox = (RecyclerView) view.findViewById(R.id.rv_inbox);
        txt_title = (TextView) view.findViewById(R.id.txt_top_title);
        txt_date = (TextView) view.findViewById(R.id.txt_date);
        txt_desc = (TextView) view.findViewById(R.id.txt_desc);
        txt_new_msg = (TextView) view.findViewById(R.id.txt_new_msg);
        img_homeasup = (ImageView) view.findViewById(R.id.img_homeasup);
        txt_your_first_playlist = (TextView) view.findViewById(R.id.txt_your_first_playlist);
        img_homeasup.setImageResource(R.drawable.white_back);

        txt_toolbar_title.setText("Inbox");
        img_homeasup.setOnClickListener(this);

        // A new list per view creation means a recreated view starts empty until the request
        // answers.
        arrayList = new ArrayList<>();

        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(getActivity());
        rv_inbox.setLayoutManager(horizontalLayoutManager1);
        // Turns off nested scrolling, so the list does not report nested scroll events to a
        // scrolling parent.
        rv_inbox.setNestedScrollingEnabled(false);

        inboxAdapter = new InboxAdapter(arrayList);
        rv_inbox.setAdapter(inboxAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than in onCreate so the views the callback touches exist; offline, no
        // request is made and the label shows over the empty list.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            // The member id comes from shared preferences under "member_id"; the search text is
            // empty and the type is "list".
            callIndexApi(Utility.getStringSharedPreferences(getActivity(), "member_id"),
                    "", "list");
        } else {
            tv_no_data_available.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Only the back image is registered with this listener; it hands control to the main
            // activity's back handling.
            case R.id.img_homeasup:

                MainActivityContext.getMainActivity().onBackPressed();
                break;
        }
    }

    /**
     * Keeps the list reference it is given rather than a copy, so the fragment's initial list and
     * the adapter share one object until update swaps it.
     */
    public class InboxAdapter extends RecyclerView.Adapter<InboxViewHolders> {

        private List<IndexList> arrayList;

        public InboxAdapter(List<IndexList> arrayList) {
            this.arrayList = arrayList;
        }

        /**
         * Swaps the reference and redraws every row; there is no diffing, so the old list is
         * dropped whole.
         */
        public void update(List<IndexList> inboxModels) {
            this.arrayList = inboxModels;
            notifyDataSetChanged();
        }


        @Override
        public InboxViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means layout_width and layout_height on the row's root
            // are not applied; the layout manager gives default params.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_inbox_item, null);
            InboxViewHolders rcv = new InboxViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(InboxViewHolders holder, final int position) {

            // Only the message and date are bound; the other holder views keep whatever the row
            // layout defines.
            holder.txt_title.setText(arrayList.get(position).getMessage());
            holder.txt_date.setText(arrayList.get(position).getDate());
        }

        @Override
        public void onViewDetachedFromWindow(InboxViewHolders holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation on a row leaving the screen so it does not carry over when the
            // view is reused.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return this.arrayList.size();
        }
    }

    public class InboxViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_title, txt_date, txt_desc, txt_bottom_text;
        ImageView img_more, img_item;

        public InboxViewHolders(View view) {
            super(view);

            view.setOnClickListener(this);
            img_item = (ImageView) view.findViewById(R.id.img_item);
            img_more = (ImageView) view.findViewById(R.id.img_more);
            txt_desc = (TextView) view.findViewById(R.id.txt_desc);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
            txt_bottom_text = (TextView) view.findViewById(R.id.txt_bottom_text);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * The second connectivity check covers direct callers; when offline here nothing happens, not
     * even the no-data label.
     */
    public void callIndexApi(String member_id, String search, String type) {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {

            Log.e("memberidddddd", member_id);

            // The dialog is a shared static on LoginActivity; every branch of the callback below
            // dismisses it.
            LoginActivity.progressBar.show(getActivity(), "Loading..");
            Call<IndexMainRespons> call = WebApiClient.getInstance(getActivity()).getWebApi().callIndexApi(member_id, search, type);
            call.enqueue(new Callback<IndexMainRespons>() {
                @Override
                public void onResponse(Call<IndexMainRespons> call, Response<IndexMainRespons> response) {
                    // Two checks apply: the HTTP code must be 200 and the body's status string
                    // must equal "200" ignoring case. For example, an HTTP 200 with status "401"
                    // leaves both the list and the label unchanged.
                    if (response.code() == 200) {
                        LoginActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null) {
                            String status = response.body().getStatus();
                            if (status.equalsIgnoreCase("200")) {
                                List<IndexList> payload = response.body().getPayload();

                                // A null or empty payload shows the label but keeps whatever rows
                                // the adapter already had.
                                if (payload != null && payload.size() > 0) {
                                    tv_no_data_available.setVisibility(View.GONE);
                                    inboxAdapter.update(payload);
                                } else {
                                    tv_no_data_available.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        LoginActivity.progressBar.getDialog().dismiss();
                        try {
                            Log.e("ResponseCode", "" + response.code());

                            // A non-200 error body is read as ErrorResponse JSON, and its name and
                            // message are shown on two lines. Any other body shows the generic
                            // server error.
                            String err = response.errorBody().string();
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(err, ErrorResponse.class);
                            GlobalMethods.Dialog(getActivity(), errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());

                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            // getResources throws on a fragment no longer attached, so the dialog
                            // is skipped when the activity is gone.
                            if (getActivity() != null) {
                                GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<IndexMainRespons> call, Throwable t) {
                    // On a transport failure, the no-data label is shown along with the generic
                    // server-error dialog, which a screen already left skips.
                    tv_no_data_available.setVisibility(View.VISIBLE);
                    LoginActivity.progressBar.getDialog().dismiss();
                    Log.e("ResponseCode", "" + t.getMessage());
                    if (getActivity() != null) {
                        GlobalMethods.Dialog(getActivity(), getResources().getString(R.string.server_error));
                    }
                }
            });
        }
    }
}
