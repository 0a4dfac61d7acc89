package com.melsatix.alowings.lesson;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsatix.alowings.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LessonDetailsActivityTest extends LessonTestBase {

    @Test
    public void partOpensAndMovesThroughItsTasksAndQuestions() {
        open(1031);
        RecyclerView menu = activity.findViewById(R.id.rcvMenu);
        assertEquals(3, menu.getAdapter().getItemCount());
        assertNotNull(view(R.id.rcvType2));
        click(row(menu, 2).findViewById(R.id.lnItemMenu));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vpContainer)).getCurrentItem());
        assertNotNull(view(R.id.rcvType7));
        assertEquals("Nhìn tranh và viết", ((TextView) activity.findViewById(R.id.tvUnit)).getText().toString());

        open(1002);
        RecyclerView progress = activity.findViewById(R.id.rcvProgress);
        assertEquals(2, progress.getAdapter().getItemCount());
        assertTrue(row(progress, 0).isActivated());
        click(activity.findViewById(R.id.imgNextQuestion));
        assertTrue(row(progress, 1).isActivated());
        assertFalse(row(progress, 0).isActivated());
        click(activity.findViewById(R.id.imgPreviousQuestion));
        assertTrue(row(progress, 0).isActivated());
    }
}
