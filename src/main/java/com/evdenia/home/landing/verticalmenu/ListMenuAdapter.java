/*
 * Shows menus as list rows, each with a logo, a title and a background color, and reports taps to
 * a listener. Row holders are built from the menus_list_item layout. Each bind resets the holder
 * before filling it, since holders are reused for other menus as the list scrolls. The logo is
 * loaded through Glide from a URL that the image share manager derives from the menu's logo value.
 * The owning screen supplies the tap listener through setItemClickListener, and the ad flags are
 * passed on to BaseMediaAdapter.
 */
package com.evdenia.home.landing.verticalmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseMediaAdapter;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.services.ads.AdmobAdsModule;

public class ListMenuAdapter extends BaseMediaAdapter<Menu, ListMenuAdapter.MenuViewHolder> {

    private final String TAG = ListMenuAdapter.class.getSimpleName();

    /**
     * Read when a row is tapped rather than when it is bound, so a listener set after rows are
     * bound still gets their taps; while it is null, taps do nothing.
     */
    MenuClickListener itemClickListener;
    /**
     * Used for Glide, for resolving image URLs and for getting a safe context during binds.
     */
    BaseActivity activity;

    public ListMenuAdapter(BaseActivity activity, boolean enableAdmob, AdmobAdsModule.NativeAdType nativeAdType) {
        super(activity, enableAdmob,nativeAdType);
        this.activity = activity;

    }

    @Override
    public void onBindItemViewHolder(final MenuViewHolder holder, final Menu entity, int position) {

        // A recycled row drops the logo it showed before. No logo is requested when the logo is
        // null or empty, when no network URL comes back for it, or when no valid context is
        // available.
        Glide.with(activity.getApplicationContext()).clear(holder.ImageView_logo);
        holder.ImageView_logo.setImageDrawable(null);
        if (entity.getLogo() != null && entity.getLogo().length() > 0) {
            String logoNetworkURL = AppContainer.getInstance().getImageShareManager().getImageUrl2(activity, entity.getLogo());
            if (logoNetworkURL != null) {
                Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
                if(context != null) {
                    // The progress_animation drawable shows until the image arrives, and fitCenter
                    // scales the image to fit inside the view; AUTOMATIC lets Glide choose what to
                    // keep in its disk cache.
                    Glide.with(context)
                            .load(logoNetworkURL)
                            .placeholder(R.drawable.progress_animation)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.ImageView_logo)
                    ;
                }
            }
        }

        holder.TextView_title.setText(entity.getTitle());

        // A fresh listener is set on every bind so the captured entity is the menu now in this
        // row, not one the holder showed before it was recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, entity);
                }
            }
        });

        // These menus get the dark background, all others the accent color
        if(entity.getUuid().equals("14446a04-946c-11eb-ab7d-005056910262")
                || entity.getUuid().equals("17ae5ff8-946d-11eb-ab7d-005056910262")
                || entity.getUuid().equals("58d86286-9471-11eb-ab7d-005056910262")
                || entity.getUuid().equals("c3abbe56-96af-11ed-a1eb-0242ac120002")
                || entity.getUuid().equals("7bcdee0c-96b3-11ed-a1eb-0242ac120002")
                || entity.getUuid().equals("3b905a58-9f48-11ed-a8fc-0242ac120002")
            ){
            // Reached when the UUID equals one of the six listed values; the comparisons call
            // equals on getUuid, so each menu needs a non-null UUID.
            holder.LinearLayout_parent.setBackgroundResource(R.color.cardview_dark_background);
        }else{
            // Both branches set a color on every bind; a recycled row that was dark therefore
            // takes the accent color again for a menu outside the list.
            holder.LinearLayout_parent.setBackgroundResource(R.color.colorAccent);
        }


    }

    @Override
    public MenuViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType, LayoutInflater layoutInflater) {
        // Inflated with attachToRoot false, so the row gets the RecyclerView's layout params while
        // the RecyclerView adds the row itself.
        View v = layoutInflater.inflate(R.layout.menus_list_item, viewGroup, false);
        return new MenuViewHolder(v);
    }

    static public class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.LinearLayout_parent)
        LinearLayout LinearLayout_parent;
        @BindView(R.id.TextView_title)
        TextView TextView_title;
        @BindView(R.id.ImageView_logo)
        ImageView ImageView_logo;
        public MenuViewHolder(View itemView) {
            super(itemView);
            // Fills the three bound fields through the matching ViewBinding class; a missing view
            // in the layout fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(MenuClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Implemented by the owning screen; it receives the tapped row's view and the menu bound to
     * that row.
     */
    public interface MenuClickListener {
        void onItemClick(View view, Menu entity);
    }
}
