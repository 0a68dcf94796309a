/*
 * Parses one JSON object with Gson into a Popup and checks that its hyphenated keys reach the
 * matching getters.
 */
package com.zenmefen.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

/** The home pop-up is read from the application's JSON with hyphenated keys. */
public class PopupTest {

    @Test
    public void hyphenatedKeysFillThePopup() {
        Popup popup = new Gson().fromJson(
                "{\"action-type\":\"url\",\"action-value\":\"https://x.example\",\"button-label\":\"Open\",\"label\":\"New\"}",
                Popup.class);
        assertEquals("url", popup.getActionType());
        assertEquals("https://x.example", popup.getActionValue());
        assertEquals("Open", popup.getButtonLabel());
        // No image key appears in the JSON, so Gson leaves that field at its default, null.
        assertNull(popup.getImageUri());
    }
}
