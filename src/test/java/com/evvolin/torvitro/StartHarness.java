package com.evvolin.torvitro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: mvn -q test -Dtest=StartHarness -Dsteps=stubs/signin.steps
 * Launches the app as Android does and runs the steps file, one step a line, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHarness {
    @Test
    public void run() throws Exception {
        Host host = new Host().launch();
        System.out.println(host.screen());
        for (String step : Files.readAllLines(Paths.get(System.getProperty("steps", "stubs/signin.steps")), StandardCharsets.UTF_8)) {
            if (step.isBlank() || step.startsWith("#")) {
                continue;
            }
            System.out.println("> " + step);
            host.run(step);
            System.out.println(host.screen());
        }
    }
}
