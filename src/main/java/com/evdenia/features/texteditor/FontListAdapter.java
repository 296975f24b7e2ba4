/*
 * Adapter that lists a fixed array of font names, one row per entry. Each row is first drawn in
 * the default typeface, then redrawn in its own font once the app flow module's loadFont callback
 * delivers that typeface. A tap hands the row's font name, and whatever typeface the row shows at
 * that moment, to the optional listener.
 */
package com.evdenia.features.texteditor;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.FontQuery;
import com.evdenia.dopewallpapers.R;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    /**
     * Row positions index directly into this array, and getItemCount returns its length.
     */
    private String[] fonts;
    private BaseActivity context;
    private LayoutInflater inflater;
    private FontSelectListener fontListener;
    private Handler handler = null;

    FontListAdapter(BaseActivity context, String[] fonts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fonts = fonts;
    }

    public interface FontSelectListener {
        void onFontSelected(String fontName, Typeface fontObj);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        View v = inflater.inflate(R.layout.row_font_view, viewgroup, false);
        return new FontViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FontViewHolder holder, int i) {
        String fontName = fonts[i];
        // The row shows the name in the default typeface at once; the font's typeface arrives
        // through a callback and is dropped when null or when the row shows another font by then.
        holder.fontView.setText(fontName);
        holder.fontView.setTypeface(Typeface.DEFAULT);
        AppContainer.getInstance().getAppFlowModule().loadFont(context, fontName, new FontQuery.FontQueryCallback() {
            @Override
            public void onResult(boolean isCached, Typeface fontObj) {
                // Holders are recycled, so a load can return after the row has been rebound to
                // another font. Example: a row bound to "A" is scrolled and rebound to "B". When
                // A's typeface arrives the text reads "B", so the result is dropped.
                if (fontObj == null || !fontName.contentEquals(holder.fontView.getText()))
                    return;
                holder.fontView.setText(fontName);
                holder.fontView.setTypeface(fontObj);
            }
        });
    }

    public void setFontListener(FontSelectListener listener) {
        this.fontListener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    class FontViewHolder extends RecyclerView.ViewHolder {
        TextView fontView;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontView = itemView.findViewById(R.id.fontView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fontListener != null) {
                        // Passes the typeface shown right now, which is still Typeface.DEFAULT if
                        // the load has not finished or delivered null.
                        fontListener.onFontSelected(fonts[FontViewHolder.this.getAdapterPosition()], fontView.getTypeface());
                    }
                }
            });
        }
    }
}
