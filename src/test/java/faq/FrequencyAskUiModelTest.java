/*
 * Checks that a FrequencyAskUiModel written to a Parcel and read back through CREATOR equals the
 * original and keeps its id and title. It also checks that FrequencyAskDiffCallback treats two
 * models with the same id but a different title as different items.
 */
package faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FAQ rows travel between screens as parcels and are diffed by all their fields. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyAskUiModelTest {

    @Test
    public void aQuestionSurvivesAParcel() {
        // The arguments are the id, the title and a third string value.
        FrequencyAskUiModel model = new FrequencyAskUiModel(4L, "How do I pay?", "https://faq.example/pay");
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // The parcel must be rewound to the start before CREATOR reads back what writeToParcel
        // wrote.
        parcel.setDataPosition(0);
        FrequencyAskUiModel copy = FrequencyAskUiModel.CREATOR.createFromParcel(parcel);
        // Recycled only after the copy is built, since createFromParcel reads from it.
        parcel.recycle();
        assertEquals(model, copy);
        assertEquals("How do I pay?", copy.getFrequencyTitle());
        assertEquals(4L, copy.getId());
    }

    @Test
    public void anEditedQuestionIsANewItem() {
        FrequencyAskDiffCallback diff = new FrequencyAskDiffCallback();
        FrequencyAskUiModel a = new FrequencyAskUiModel(1L, "Q", "u");
        assertTrue(diff.areItemsTheSame(a, new FrequencyAskUiModel(1L, "Q", "u")));
        // Only the title differs here, yet areItemsTheSame is false, so DiffUtil reports an edited
        // question as a removal and an insertion.
        assertFalse(diff.areItemsTheSame(a, new FrequencyAskUiModel(1L, "Q2", "u")));
    }
}
