/*
 * Runs the screenshot business service against the configured database through a full Spring Boot
 * context. Each test uploads XML or a DTO for its own classroom record, then reads back the
 * screenshot, screenshot_answer and wrong_book tables through the answer service and raw
 * JdbcTemplate queries. The tests cover repeated uploads, several screenshots for one record,
 * empty input and empty lookups.
 */
package net.weltato.problem.service;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.weltato.problem.dto.ScreenShotDtoAndAnswer;
import net.weltato.problem.dto.ScreenshotAnswerDto;
import net.weltato.problem.dto.ScreenshotDto;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * No rollback is set up, so rows stay after each test; every test uses its own classroom record
 * id, so leftover rows do not match another test's queries.
 */
@SpringBootTest
class ScreenshotBizServiceTest {

    @Autowired
    private IScreenshotBizService screenshotBizService;
    @Autowired
    private IScreenshotAnswerBaseService screenshotAnswerBaseService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void uploadProblemStoresScreenshotMatchingAnswersAndWrongBookEntryOnce() throws IOException {
        String problemXml = Files.readString(Paths.get("samples/problem-upload.xml"));

        assertTrue(screenshotBizService.uploadProblem(problemXml, 1001));

        ScreenshotDto screenshot = screenshotBizService.findByClassroomRecordId(1001);
        assertEquals("/upload/problem/7.png", screenshot.getPath());
        List<ScreenshotAnswerDto> answers = screenshotAnswerBaseService.answerFindById(screenshot.getId());
        // In id order the sample gives students 501 and 502, with states 1 and 0.
        assertEquals(List.of(501L, 502L), answers.stream().map(ScreenshotAnswerDto::getStudentId).collect(toList()));
        assertEquals(List.of(1, 0), answers.stream().map(ScreenshotAnswerDto::getState).collect(toList()));
        List<Map<String, Object>> wrongBook = jdbcTemplate.queryForList(
                "SELECT * FROM wrong_book WHERE object_id = ?", screenshot.getId());
        assertEquals(1, wrongBook.size());
        assertEquals("纸笔互动", wrongBook.get(0).get("name"));
        assertEquals(5, wrongBook.get(0).get("object_type"));
        // The single entry points at the second answer, the one with state 0, and is credited to
        // its student 502.
        assertEquals(answers.get(1).getId(), wrongBook.get(0).get("question_id"));
        assertEquals(502L, wrongBook.get(0).get("creater_id"));

        // Row counts of all three tables must be the same before and after a second identical
        // upload for record 1001, so re-uploading writes no rows.
        List<Integer> rowsBefore = rowCounts();
        screenshotBizService.uploadProblem(problemXml, 1001);
        assertEquals(rowsBefore, rowCounts());
    }

    @Test
    void uploadProblemStoresOnlyTheFirstOfSeveralScreenshotsForOneRecord() {
        StringBuilder problemXml = new StringBuilder("<root><screenshotList>");
        // Eight screenshots with ids 11 to 18, all for record 4004, each with one answer from
        // users 7011 to 7018.
        for (int id = 11; id <= 18; id++) {
            problemXml.append(screenshotXml(id, 4004, "<screenshotAnswerList><screenshotAnswer><id>" + id
                    + "</id><userId>70" + id + "</userId><validityFlag>1</validityFlag></screenshotAnswer></screenshotAnswerList>"));
        }
        assertTrue(screenshotBizService.uploadProblem(problemXml.append("</screenshotList></root>").toString(), 4004));

        // Only the path of id 11 may be stored for the record.
        assertEquals(List.of("/upload/problem/11.png"), jdbcTemplate.queryForList(
                "SELECT path FROM screenshot WHERE classroom_record_id = ?", String.class, 4004));
    }

    @Test
    void uploadProblemStoresScreenshotWithoutAnswers() {
        // An empty answers fragment leaves out the screenshotAnswerList element altogether.
        String problemXml = "<root><screenshotList>" + screenshotXml(21, 5005, "") + "</screenshotList></root>";

        assertTrue(screenshotBizService.uploadProblem(problemXml, 5005));

        ScreenshotDto stored = screenshotBizService.findByClassroomRecordId(5005);
        assertEquals("/upload/problem/21.png", stored.getPath());
        assertEquals(0, screenshotAnswerBaseService.answerFindById(stored.getId()).size());
    }

    @Test
    void uploadProblemRefusesEmptyXml() {
        // assertThrows also passes for any subclass of RuntimeException; the message must match
        // exactly.
        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> screenshotBizService.uploadProblem("", 1002));
        assertEquals("上传的课堂记录不能为空", refused.getMessage());
    }

    @Test
    void uploadProblemScreenshotStoresScreenshotWithItsAnswers() {
        ScreenShotDtoAndAnswer screenshot = new ScreenShotDtoAndAnswer();
        screenshot.setId(9);
        screenshot.setClassroomRecordId(2002);
        screenshot.setPath("/upload/problem/9.png");
        ScreenshotAnswerDto answer = new ScreenshotAnswerDto();
        answer.setId(9);
        answer.setUserId(601);
        answer.setValidityFlag(1);
        screenshot.setScreenshotAnswerList(new ArrayList<>(List.of(answer)));

        assertTrue(screenshotBizService.uploadProblemScreenshot(screenshot, 2002));

        ScreenshotDto stored = screenshotBizService.findByClassroomRecordId(2002);
        assertEquals("/upload/problem/9.png", stored.getPath());
        List<ScreenshotAnswerDto> answers = screenshotAnswerBaseService.answerFindById(stored.getId());
        assertEquals(1, answers.size());
        // The answer's userId 601 and validityFlag 1 must read back as studentId and state.
        assertEquals(601L, answers.get(0).getStudentId());
        assertEquals(1, answers.get(0).getState());
    }

    @Test
    void findByClassroomRecordIdGivesNullWhenNothingIsStored() {
        // No other test here uses record 3003, so nothing is stored for it.
        assertNull(screenshotBizService.findByClassroomRecordId(3003));
    }

    /**
     * For id 21 and record 5005 the path becomes /upload/problem/21.png; the answers fragment goes
     * in verbatim before the closing tag.
     */
    private static String screenshotXml(int id, long classroomRecordId, String answers) {
        return "<screenshot><id>" + id + "</id><classroomRecordId>" + classroomRecordId
                + "</classroomRecordId><path>/upload/problem/" + id + ".png</path>" + answers + "</screenshot>";
    }

    private List<Integer> rowCounts() {
        List<Integer> counts = new ArrayList<>();
        // Counts come back in this fixed table order, so one equals on two lists checks all three
        // tables at once.
        for (String table : List.of("screenshot", "screenshot_answer", "wrong_book")) {
            counts.add(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class));
        }
        return counts;
    }
}
