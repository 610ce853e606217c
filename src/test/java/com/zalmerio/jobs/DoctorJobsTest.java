package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class DoctorJobsTest {
    @Before
    public void setUp() {
        Flow.backend();
    }

    @Test
    public void doctorHome() {
        Intent next = Flow.signInDoctor();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Flow.open(MainActivity.class, next);
        Flow.pass(2000);
    }
}
