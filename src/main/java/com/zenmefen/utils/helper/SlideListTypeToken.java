/*
 * Gson type token capturing ArrayList of Slide, keeping the element type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

class SlideListTypeToken extends TypeToken<ArrayList<Slide>> {}
