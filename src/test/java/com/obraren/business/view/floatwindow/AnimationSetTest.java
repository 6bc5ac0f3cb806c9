package com.obraren.business.view.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationSetTest {

    @Test
    public void setRunsItsNodesInOrder() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        AnimationSet set = AnimationsKt.animSet(s -> {
            AnimationNode first = s.anim(node -> {
                node.setValues(new float[]{0f, 1f});
                node.setDuration(100L);
                node.setOnStart(a -> { events.add("first start"); return Unit.INSTANCE; });
                node.setOnEnd(a -> { events.add("first end"); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            });
            AnimationNode second = s.objectAnim(node -> {
                node.setTarget(view);
                node.getProperties().put("alpha", new float[]{1f, 0f});
                node.setDuration(100L);
                node.setOnStart(a -> { events.add("second start"); return Unit.INSTANCE; });
                node.setOnEnd(a -> { events.add("second end"); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            });
            s.before(first, second);
            return Unit.INSTANCE;
        });

        set.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("first start", "first end", "second start", "second end"), events);
        assertEquals(0f, view.getAlpha(), 0.001f);
    }
}
