/*
 * Turns contacts into list rows that show the phone number, the title and at most one action
 * button, chosen by the contact's phone number action. Rows are inflated from contacts_list_item
 * and filled on each bind, while BaseMediaAdapter supplies item storage, ads and attachment. Taps
 * go to the single OnContactActionListener given to setListener, which both contact fragments
 * supply. Until a listener is set, taps are ignored.
 */
package com.evdenia.sections.contacts.list;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.HtmlUtils;
import com.google.android.ads.BaseMediaAdapter;
import com.google.android.ads.BaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Contact;
import com.evdenia.services.ads.AdmobAdsModule;

public class ContactsListAdapter extends BaseMediaAdapter<Contact, ContactsListAdapter.ViewHolder> {
    private final String tag = "ContactsListAdapter";
    BaseActivity activity;
    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still receives
     * their taps.
     */
    OnContactActionListener listener;

    /**
     * isDebug and lineItemAdType go straight to BaseMediaAdapter.
     */
    public ContactsListAdapter(BaseActivity activity, boolean isDebug, AdmobAdsModule.NativeAdType lineItemAdType) {
        super(activity, isDebug, lineItemAdType);
        this.activity = activity;
    }

    public void setListener(OnContactActionListener listener) {
        this.listener = listener;
    }

    @Override public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater layoutInflater) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override public void onBindItemViewHolder(final ViewHolder holder, final Contact contact, int position) {

        // The phone number text gets a LinkMovementMethod, and the title passes through HtmlUtils.fromHtml
        // before display.
        holder.TextView_contact.setText(contact.getPhoneNumber());
        holder.TextView_contact.setMovementMethod(new LinkMovementMethod());
        holder.TextView_detail.setText(HtmlUtils.fromHtml(contact.getTitle()));

        // A new listener is set on every bind, so a recycled row always reports the contact it
        // currently shows. The row tap hands over itemView, not the inner view that was touched.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.itemView, contact);
                }
            }
        });

        if (contact.getPhoneNumberAction() != null) {

            // Rows are recycled, so buttons shown for an earlier contact have to be hidden first.
            // Otherwise a row that once held a CALL contact and is reused for an EMAIL contact
            // would show both buttons.
            holder.LinearLayout_btnParent.setVisibility(View.VISIBLE);

            //reset visibility
            holder.Button_phoneCall.setVisibility(View.GONE);
            holder.Button_msg.setVisibility(View.GONE);
            holder.Button_website.setVisibility(View.GONE);
            holder.Button_map.setVisibility(View.GONE);
            holder.Button_email.setVisibility(View.GONE);

            // Matching ignores case, so "msg" and "Msg" both select the message button. A value
            // outside MSG, CALL, WEBSITE, EMAIL, MAP and NONE, such as "FAX", leaves the row
            // visible with all five buttons hidden.
            if (contact.getPhoneNumberAction().equalsIgnoreCase("MSG")) {

                holder.Button_msg.setVisibility(View.VISIBLE);
                holder.Button_msg.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        if (listener != null) {
                            // Each button passes itself as the view, so the fragment receives that
                            // button rather than the whole row.
                            listener.onMessageClick(holder.Button_msg, contact);
                        }

                    }
                });

            } else if (contact.getPhoneNumberAction().equalsIgnoreCase("CALL")) {
                holder.Button_phoneCall.setVisibility(View.VISIBLE);
                holder.Button_phoneCall.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        if (listener != null) {
                            listener.onCallClick(holder.Button_phoneCall, contact);
                        }
                    }
                });

            } else if (contact.getPhoneNumberAction().equalsIgnoreCase("WEBSITE")) {
                holder.Button_website.setVisibility(View.VISIBLE);
                holder.Button_website.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        if (listener != null) {
                            listener.onWebsiteClick(holder.Button_website, contact);
                        }

                    }
                });
            } else if (contact.getPhoneNumberAction().equalsIgnoreCase("EMAIL")) {
                holder.Button_email.setVisibility(View.VISIBLE);
                holder.Button_email.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        if (listener != null) {
                            listener.onEmailClick(holder.Button_email, contact);
                        }

                    }
                });
            } else if (contact.getPhoneNumberAction().equalsIgnoreCase("MAP")) {
                holder.Button_map.setVisibility(View.VISIBLE);
                holder.Button_map.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        if (listener != null) {
                            listener.onMapClick(holder.Button_map, contact);
                        }

                    }
                });
            } else if (contact.getPhoneNumberAction().equalsIgnoreCase("NONE")) {
                // NONE hides the row the same way a null action does.
                holder.LinearLayout_btnParent.setVisibility(View.GONE);
            }
        } else {
            holder.LinearLayout_btnParent.setVisibility(View.GONE);
        }

    }


    /**
     * Callbacks for one row. onItemClick gets the row view and the others get the tapped button;
     * each one gets the contact from that row's latest bind.
     */
    public interface OnContactActionListener {
        void onItemClick(View v, Contact contact);

        void onEmailClick(View v, Contact contact);

        void onMapClick(View v, Contact contact);

        void onCallClick(View v, Contact contact);

        void onMessageClick(View v, Contact contact);

        void onWebsiteClick(View v, Contact contact);
    }


    /**
     * Holds a row's views. ButterKnife.bind in the constructor fills the fields through
     * ContactsListAdapter$ViewHolder_ViewBinding, so they are ready as soon as
     * onCreateItemViewHolder returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.TextView_contact) TextView TextView_contact;
        @BindView(R.id.TextView_detail) TextView TextView_detail;
        @BindView(R.id.LinearLayout_btnParent) LinearLayout LinearLayout_btnParent;
        @BindView(R.id.Button_phoneCall) ImageButton Button_phoneCall;
        @BindView(R.id.Button_msg) ImageButton Button_msg;
        @BindView(R.id.Button_website) ImageButton Button_website;
        @BindView(R.id.Button_map) ImageButton Button_map;
        @BindView(R.id.Button_email) ImageButton Button_email;
        @BindView(R.id.ImageView_forwardArrow) ImageView ImageView_forwardArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
