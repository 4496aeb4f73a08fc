/*
 * Inserts answer rows into screenshot_answer and reads them back per screenshot, with both methods
 * sharing one JdbcTemplate. Inserts go through a SimpleJdbcInsert that lets the database assign
 * the id.
 */
package net.weltato.problem.service;

import com.we.core.db.util.BeanTransferUtil;

import java.util.List;

import net.weltato.problem.dto.ScreenshotAnswerDto;
import net.weltato.problem.param.ScreenshotAnswerAddForm;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;

/**
 * Stores the students' answers to a screenshot in the screenshot_answer table.
 */
@Service
public class ScreenshotAnswerBaseService implements IScreenshotAnswerBaseService {

    private final JdbcTemplate jdbcTemplate;
    private final SimpleJdbcInsert answerInsert;

    public ScreenshotAnswerBaseService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
        // The id column is marked as generated, so it is left out of the insert and its value
        // comes back as the key.
        this.answerInsert = new SimpleJdbcInsert(jdbcTemplate).withTableName("screenshot_answer")
                .usingGeneratedKeyColumns("id");
    }

    @Override
    public ScreenshotAnswerDto addOne(ScreenshotAnswerAddForm form) {
        // The DTO is copied from the form before the insert, and its id is then overwritten with
        // the key the database assigned.
        ScreenshotAnswerDto screenshotAnswerDto = BeanTransferUtil.toObject(form, ScreenshotAnswerDto.class);
        screenshotAnswerDto.setId(answerInsert.executeAndReturnKey(new BeanPropertySqlParameterSource(form)).longValue());
        return screenshotAnswerDto;
    }

    /**
     * The answers stored for the screenshot with this id.
     */
    @Override
    public List<ScreenshotAnswerDto> answerFindById(Long screenshotId) {
        // Rows map to the DTO by column name, with underscores matched to camel case; results come
        // in ascending id order, and a screenshot with no answers gives an empty list.
        return jdbcTemplate.query("SELECT * FROM screenshot_answer WHERE screenshot_id = ? ORDER BY id",
                new BeanPropertyRowMapper<>(ScreenshotAnswerDto.class), screenshotId);
    }
}
