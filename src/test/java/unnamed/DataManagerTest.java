package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void storedSizeSetsEverySize() {
        DataManager manager = new DataManager();
        assertEquals(18f, manager.getTitleSize(), 0f);

        manager.setLargeSize();
        DataManager reread = new DataManager();
        assertEquals(21f, reread.getTitleSize(), 0f);
        assertEquals(19f, reread.getSubtitleSize(), 0f);
        assertEquals(17f, reread.getBodySize(), 0f);

        reread.setSmallSize();
        DataManager small = new DataManager();
        assertEquals(16f, small.getTitleSize(), 0f);
        assertTrue(small.getSubtitleSize() < manager.getSubtitleSize());
    }
}
