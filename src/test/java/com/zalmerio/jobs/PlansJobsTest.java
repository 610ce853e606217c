package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class PlansJobsTest {
    @Before
    public void setUp() {
        Flow.backend();
    }

    @Test
    public void warm() {
        Intent next = Flow.signInPatient();
        assertEquals("com.zalmerio.Activities.MainActivity", next.getComponent().getClassName());
    }
}
