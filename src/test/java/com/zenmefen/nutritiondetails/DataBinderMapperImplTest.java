/*
 * Checks the nutrition module's data-binding mapper directly, without going through
 * DataBindingUtil. Both cases inflate the nutrition bottom sheet's layout with no parent and ask
 * the mapper for that layout's binding. One case checks that each binding field is the very view
 * found by id in the inflated tree. The other gives the root a tag naming another layout and
 * expects an IllegalArgumentException whose message names the sheet and the received tag.
 */
package com.zenmefen.nutritiondetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import databinding.DialogNutritionInfoBottomSheetBinding;

/** The module mapper binds the nutrition sheet's layout by its root tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private View inflate() {
        // The inflater is wrapped in the app theme because the layout is inflated outside any
        // activity. A null parent makes inflate return the layout's own root, which is the view
        // the mapper inspects.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.zenmefen.R.style.AppTheme);
        return LayoutInflater.from(context).inflate(R.layout.dialog_nutrition_info_bottom_sheet, null);
    }

    @Test
    public void bindsTheSheetViewsByTheirIds() {
        View root = inflate();
        // The component argument is null; the layout id alone selects which binding class the
        // mapper builds from the root.
        DialogNutritionInfoBottomSheetBinding binding = (DialogNutritionInfoBottomSheetBinding)
                new DataBinderMapperImpl().getDataBinder(null, root, R.layout.dialog_nutrition_info_bottom_sheet);

        // assertSame checks identity, so a binding that held copies or looked up different views
        // would fail.
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.icClose), binding.icClose);
        assertSame(root.findViewById(R.id.nutritionImage), binding.nutritionImage);
        assertSame(root.findViewById(R.id.storyLayout), binding.storyLayout);
        assertSame(root.findViewById(R.id.txtStoryDescription), binding.txtStoryDescription);
        assertSame(root.findViewById(R.id.imageSeparator), binding.imageSeparator);
    }

    @Test
    public void rootWithAnotherLayoutsTagIsRejected() {
        View root = inflate();
        // The id passed still names the sheet, but the overwritten root tag now names another
        // layout, so the mapper's tag check must fail.
        root.setTag("layout/item_new_favourite_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.dialog_nutrition_info_bottom_sheet));
        assertEquals("The tag for dialog_nutrition_info_bottom_sheet is invalid. Received: layout/item_new_favourite_0",
                e.getMessage());
    }
}
