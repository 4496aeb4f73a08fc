/*
 * Reads a problem XML file and a classroom record id from the command line and starts the Spring
 * context. It uploads the problem for that record through the screenshot business service, then
 * prints the screenshot found for the record and, when there is one, its stored answers.
 */
package net.weltato.problem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.weltato.problem.dto.ScreenshotDto;
import net.weltato.problem.service.IScreenshotAnswerBaseService;
import net.weltato.problem.service.IScreenshotBizService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Start: uploads the problem XML file args[0] for the classroom record id args[1], then prints the
 * screenshot stored for that record and its stored answers.
 */
@SpringBootApplication(scanBasePackages = "net.weltato")
public class ProblemApplication {

    public static void main(String[] args) throws IOException {
        // Both arguments are read before the context starts, so a missing argument or unreadable
        // file fails without booting Spring; args[1] must parse as a long.
        String problemXml = Files.readString(Paths.get(args[0]));
        long classroomRecordId = Long.parseLong(args[1]);
        try (ConfigurableApplicationContext context = SpringApplication.run(ProblemApplication.class, args)) {
            IScreenshotBizService screenshotBizService = context.getBean(IScreenshotBizService.class);
            screenshotBizService.uploadProblem(problemXml, classroomRecordId);
            ScreenshotDto screenshotDto = screenshotBizService.findByClassroomRecordId(classroomRecordId);
            System.out.println("screenshot: " + screenshotDto);
            // The lookup can give null, as the test for a record with nothing stored expects.
            if (screenshotDto != null) {
                System.out.println("answers: "
                        + context.getBean(IScreenshotAnswerBaseService.class).answerFindById(screenshotDto.getId()));
            }
        }
    }
}
