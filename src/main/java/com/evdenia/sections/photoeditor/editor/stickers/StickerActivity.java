package com.evdenia.sections.photoeditor.editor.stickers;

import com.evdenia.sections.photoeditor.editor.backgrounds.BackgoundsActivity;
import com.google.android.ads.ContentType;

/**
 * The sticker picker: the backgrounds screen over sticker sets. The picked sticker's URL is the
 * result under BUNDLE_KEY_URL.
 */
public class StickerActivity extends BackgoundsActivity {

    @Override
    protected ContentType getContentType() {
        return ContentType.STICKER;
    }
}
