/*
 * Shows the help questions of one help category as a vertical list and opens the chosen question's
 * page in WebViewActivity. onCreate reads the category id from the launching intent and passes it
 * to HelpApi, which fetches the questions through Retrofit and, on success, builds a new
 * HelpAdapter over the returned payload. The loading dialog is the static progressBar held by
 * LoginActivity, so it is shown before the call and dismissed on each reply or failure path. Each
 * row click hands that question's url to WebViewActivity under the title "Help".
 */
package com.elrotix.xlmusic.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elrotix.xlmusic.R;
import com.elrotix.xlmusic.api.WebApiClient;
import com.elrotix.xlmusic.model.HelpModel;
import com.elrotix.xlmusic.response.error.ErrorResponse;
import com.elrotix.xlmusic.response.helpcategoryresponse.Help_CategoryResponse;
import com.elrotix.xlmusic.response.helpcategoryresponse.Help_CategoryResponse_Payload;
import com.elrotix.xlmusic.utils.ConnectionUtil;
import com.elrotix.xlmusic.utils.GlobalMethods;
import com.elrotix.xlmusic.utils.SetFontTypeFace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpcategoryActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rv_help_list;
    ImageView img_back;
    HelpAdapter helpAdapter;
    TextView txt_help_title, txt_contact_us;

    ArrayList<HelpModel> helplist = new ArrayList<>();
    /**
     * Replaced by the payload list on a successful reply; the adapter is built over that same list
     * object.
     */
    List<Help_CategoryResponse_Payload> help_response_payloadList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcategory);

        rv_help_list = findViewById(R.id.rv_help_list);
        img_back = findViewById(R.id.img_back);
        txt_help_title = findViewById(R.id.txt_help_title);
        txt_contact_us = findViewById(R.id.txt_contact_us);

        txt_help_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));
        txt_contact_us.setTypeface(SetFontTypeFace.setClanPro_Bold(getApplicationContext()));

        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        rv_help_list.setLayoutManager(layoutMgr);
        rv_help_list.setItemAnimator(new DefaultItemAnimator());
        rv_help_list.setNestedScrollingEnabled(false);

        Intent intent = getIntent();

        // getStringExtra gives null when the extra is missing, and that null is passed on to the
        // request as it is.
        if (intent != null) {
            String helpTopicCatId = intent.getStringExtra("help_topic_category_id");
            HelpApi(helpTopicCatId);
        }

        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The back arrow is the only view wired to this listener, so every other id falls through
        // with no effect.
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;
        }

    }


    public void HelpApi(String help_category_id) {

        // With no connection reported, nothing is requested and no message is shown, so the list
        // stays empty.
        if (ConnectionUtil.isInternetAvailable(HelpcategoryActivity.this)) {

            LoginActivity.progressBar.show(HelpcategoryActivity.this, "Loading..");

            Call<Help_CategoryResponse> call = WebApiClient.getInstance(HelpcategoryActivity.this).getWebApi().callHelpCategoriesApi(help_category_id);

            call.enqueue(new Callback<Help_CategoryResponse>() {
                @Override
                public void onResponse(Call<Help_CategoryResponse> call, Response<Help_CategoryResponse> response) {
                    // Both the HTTP code and the status string in the body must be 200 before the
                    // list is filled; a 200 reply whose body status differs only closes the dialog
                    // and leaves the list empty.
                    if (response.code() == 200) {

                        LoginActivity.progressBar.getDialog().dismiss();
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            help_response_payloadList = response.body().getPayload();
                            // A fresh adapter is set on each successful reply rather than the old
                            // one being updated.
                            helpAdapter = new HelpAdapter(help_response_payloadList);
                            rv_help_list.setAdapter(helpAdapter);
                        }

                    } else {

                        LoginActivity.progressBar.getDialog().dismiss();
                        try {
                            Gson gson = new Gson();
                            // Non-200 replies are read as ErrorResponse JSON, and its name and
                            // message are shown on two lines; an unreadable body, or a null error
                            // body or error object, throws, and the catch shows the generic server
                            // error text instead.
                            ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                            GlobalMethods.Dialog(HelpcategoryActivity.this, errorResponse.getError().getName() + "\n" + errorResponse.getError().getMessage());
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(HelpcategoryActivity.this, getResources().getString(R.string.server_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Help_CategoryResponse> call, Throwable t) {
                    // Network or conversion failures show the same generic server error text.
                    LoginActivity.progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(HelpcategoryActivity.this, getResources().getString(R.string.server_error));
                }
            });
        }
    }



    /**
     * Inner, non-static class so rows can use HelpcategoryActivity.this to load images and start
     * WebViewActivity.
     */
    public class HelpAdapter extends RecyclerView.Adapter {

        List<Help_CategoryResponse_Payload> help_list = new ArrayList<>();

        public HelpAdapter(List<Help_CategoryResponse_Payload> help_list) {
            this.help_list = help_list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_help, parent, false);
            return new ViewHolderHelp(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // A null entry in the payload is skipped, leaving that holder with whatever it showed
            // before.
            if (help_list.get(position) != null) {
                ViewHolderHelp help = (ViewHolderHelp) holder;
                final Help_CategoryResponse_Payload helpModel = help_list.get(position);
                help.txt_title.setText(helpModel.getQuestion());

                // Every row shows the bullet and hides the image view, so only the bullet sits
                // beside the question.
                help.img_bullet.setVisibility(View.VISIBLE);
                help.img_help_image.setVisibility(View.GONE);

                GlobalMethods.loadImage(HelpcategoryActivity.this,"",help.img_help_image);

                help.txt_title.setTypeface(SetFontTypeFace.setClanPro_News(getApplicationContext()));

                // The listener captures this row's payload, so a click opens that question's url
                // with a fixed "Help" title.
                help.ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Log.e("sdfsdffdsfds", helpModel.getUrl());

                        Intent intent = new Intent(HelpcategoryActivity.this, WebViewActivity.class);
                        intent.putExtra("url", helpModel.getUrl());
                        intent.putExtra("title", "Help");
                        startActivity(intent);

                    }
                });

            }

        }

        @Override
        public int getItemCount() {
            return help_list.size();
        }

        /**
         * Swaps in the caller's list by reference and redraws every row, so later changes to that
         * list show on the next redraw.
         */
        public void updateData(ArrayList<Help_CategoryResponse_Payload> list) {
            help_list = list;
            notifyDataSetChanged();
        }

        /**
         * Caches the four views of one row_help layout so binding does not look them up again.
         */
        public class ViewHolderHelp extends RecyclerView.ViewHolder {

            LinearLayout ll_main;
            TextView txt_title;
            ImageView img_bullet, img_help_image;


            public ViewHolderHelp(@NonNull View itemView) {
                super(itemView);

                ll_main = itemView.findViewById(R.id.ll_main);
                txt_title = itemView.findViewById(R.id.txt_title);
                img_help_image = itemView.findViewById(R.id.img_help_image);
                img_bullet = itemView.findViewById(R.id.img_bullet);

            }
        }
    }

}
