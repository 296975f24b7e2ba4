/*
 * Maps each section kind the backend sends to the numeric id that Section.sectionType carries; the
 * ids run from 1 to 19 in declaration order.
 */
package com.evdenia.services.flow;

/**
 * The kinds of section the backend sends; getId is the value of Section.sectionType.
 */
public enum SectionType {
    SECTION_IMAGEGALLERY(1L),
    SECTION_WEB_URL(2L),
    SECTION_QUOTE(3L),
    SECTION_STORY(4L),
    SECTION_HTML_TEMPLATE(5L),
    SECTION_CONTACT(6L),
    SECTION_STATIC_DATA(7L),
    SECTION_SOUNDS(8L),
    SECTION_AUDIO(9L),
    SECTION_RINGTONE(10L),
    SECTION_PDF(11L),
    SECTION_VIDEO(12L),
    SECTION_WRITINGPAD(13L),
    SECTION_IMAGEPUZZLE(14L),
    SECTION_PHOTOEDITOR(15L),
    SECTION_PHOTOFRAME(16L),
    SECTION_IMAGE_COLLAGE_MAKER(17L),
    SECTION_TEXTCARD(18L),
    SECTION_YOUR_CREATIONS_GALLERY(19L);

    /**
     * There is no lookup from an id back to a constant here, so callers compare getId() with
     * Section.sectionType themselves.
     */
    private final Long id;

    SectionType(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
