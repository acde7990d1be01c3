/*
 * Lets the user pick phone contacts and send their numbers to the server as invitations. On
 * creation it binds views, builds the toolbar and list, then checks the contacts permission; once
 * it is granted, either at once or through the permission callback, getContactList fills
 * inviteFriendList, which the adapter displays directly. Tapping a row flips that row's selected
 * flag. The send button posts the first phone number of every selected row and opens
 * InviteResultActivity when the server answers true.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.samsung.R;
import com.samsung.adapter.recycler.InviteFriendsRecyclerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.InviteFriendModel;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import static android.Manifest.permission.READ_CONTACTS;

public class InviteFriendsActivity extends BaseActivity {

    /**
     * Request code for the contacts permission; onRequestPermissionsResult only acts when this
     * same code comes back.
     */
    private int CONTACT_REQUEST_CODE = 8286;

    /**
     * Shared with the adapter by reference: getContactList clears and refills this same object, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<InviteFriendModel> inviteFriendList = new ArrayList<>();
    private InviteFriendsRecyclerAdapter inviteFriendsRecyclerAdapter;

    /**
     * Raw query result, including contacts without any phone number; only getContactList reads it.
     */
    private List<Contact> contactList;

    @BindView(R.id.inviteFriendsRecyclerView)RecyclerView inviteFriendsRecyclerView;

    @BindView(R.id.findFromContactsTextView)TextView findFromContactsTextView;
    @BindView(R.id.sendInviteTextView)TextView sendInviteTextView;

    @BindString(R.string.activity_title_invite_friends) String activityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        // initViews must run before checkContactPermission, because with the permission already
        // held getContactList runs immediately and notifies the adapter created in
        // initRecyclerView.
        initViews();
        checkContactPermission();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    private void initViews(){
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar(){
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        inviteFriendsRecyclerView.setLayoutManager(layoutManager);
        inviteFriendsRecyclerAdapter = new InviteFriendsRecyclerAdapter(inviteFriendList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips the flag on the shared model, so a row with selected false becomes true.
                // notifyItemChanged redraws just that row, and getPhoneNumberArray later reads the
                // same flags.
                inviteFriendList.get(position).setSelected(!inviteFriendList.get(position).isSelected());
                inviteFriendsRecyclerAdapter.notifyItemChanged(position);
            }
        });
        inviteFriendsRecyclerView.setAdapter(inviteFriendsRecyclerAdapter);
    }

    // READ CONTACTS PERMISSION
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults){
        // Only one permission is requested, so only the first result is checked. Empty results or
        // a denial leave the list as it was.
        if (requestCode == CONTACT_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getContactList();
        }
    }

    @OnClick({R.id.findFromContactsTextView, R.id.sendInviteTextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.findFromContactsTextView:
                // Re-running the check lets a denied permission be requested again, while a
                // granted one reloads the contacts and clears every selection.
                checkContactPermission();
                break;
            case R.id.sendInviteTextView:
                sendInvite();
                break;
        }
    }

    private void checkContactPermission(){
        if (ContextCompat.checkSelfPermission(this, READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Asynchronous; the answer arrives in onRequestPermissionsResult with
            // CONTACT_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, new String[]{READ_CONTACTS}, CONTACT_REQUEST_CODE);
        }else {
            getContactList();
        }
    }

    private void getContactList(){
        // The query is called directly on the calling thread, which is the UI thread from
        // onCreate, the permission callback or a click.
        contactList = Contacts.getQuery().find();
        // Clearing first keeps repeated loads from duplicating rows, and it also drops earlier
        // selections.
        inviteFriendList.clear();
        for(Contact contact : contactList){
            // Only contacts with at least one number are kept, which getPhoneNumberArray relies on
            // when it reads index 0.
            if(contact.getPhoneNumbers() != null && contact.getPhoneNumbers().size() != 0){
                inviteFriendList.add(new InviteFriendModel(contact));
            }
        }
        inviteFriendsRecyclerAdapter.notifyDataSetChanged();
        inviteFriendsRecyclerView.scrollToPosition(0);
    }

    private void sendInvite() {
        DialogHelper.showLoadingDialog();
        // The session's access token is sent as a bearer authorization header.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        HashMap<String, Object> params = new HashMap<>();
        // The selected numbers go under "MobilePhone" as a String array. With nothing selected the
        // array is empty and the request is still sent.
        params.put("MobilePhone", getPhoneNumberArray());

        Call<Boolean> call = ApiService.apiInterface.sendFriendInviteList(authorization, params);
        call.enqueue(new retrofit2.Callback<Boolean>()
        {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response)
            {
                DialogHelper.hideLoadingDialog();
                // Only a successful status with a body of true counts as sent; a false body goes
                // to parseError along with error statuses.
                if(response.isSuccessful() && response.body()){
                    startActivity(new Intent(InviteFriendsActivity.this, InviteResultActivity.class));
                    // Finishing here means back from the result screen does not return to this
                    // list.
                    finish();
                } else {
                    ApiErrorUtils.parseError(response);
                }


            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t)
            {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private String[] getPhoneNumberArray(){
        ArrayList<String> phoneNumberList = new ArrayList<>();
        for(InviteFriendModel inviteFriendModel : inviteFriendList){
            if(inviteFriendModel.isSelected()){
                // Only the first number of each contact is sent, so a contact with a mobile and a
                // home number contributes just the first one listed.
                phoneNumberList.add(inviteFriendModel.getContact().getPhoneNumbers().get(0).getNumber());
            }
        }

        // Passing an array of exactly the list's size lets toArray fill and return that same
        // array.
        String[] result = new String[phoneNumberList.size()];
        return phoneNumberList.toArray(result);
    }
}
