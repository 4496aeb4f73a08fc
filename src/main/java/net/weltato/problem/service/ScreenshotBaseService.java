/*
 * Inserts screenshot rows into the screenshot table and looks up the one for a classroom record.
 * The insert returns a DTO carrying the generated id, and the lookup reads back through the same
 * JdbcTemplate.
 */
package net.weltato.problem.service;

import com.we.core.db.util.BeanTransferUtil;

import java.util.List;

import net.weltato.problem.dto.ScreenshotDto;
import net.weltato.problem.param.ProblemScreenshotAddForm;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;

/**
 * Stores problem screenshots in the screenshot table.
 */
@Service
public class ScreenshotBaseService implements IScreenshotBaseService {

    private final JdbcTemplate jdbcTemplate;
    private final SimpleJdbcInsert screenshotInsert;

    public ScreenshotBaseService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
        // id is marked as generated, so it is not inserted and executeAndReturnKey yields it.
        this.screenshotInsert = new SimpleJdbcInsert(jdbcTemplate).withTableName("screenshot")
                .usingGeneratedKeyColumns("id");
    }

    @Override
    public ScreenshotDto addOne(ProblemScreenshotAddForm form) {
        ScreenshotDto screenshotDto = BeanTransferUtil.toObject(form, ScreenshotDto.class);
        screenshotDto.setId(screenshotInsert.executeAndReturnKey(new BeanPropertySqlParameterSource(form)).longValue());
        return screenshotDto;
    }

    @Override
    public ScreenshotDto findByClassroomRecordId(long classroomRecordId) {
        // All rows for the record are fetched in ascending id order, though only the first is
        // used.
        List<ScreenshotDto> screenshotList = jdbcTemplate.query(
                "SELECT * FROM screenshot WHERE classroom_record_id = ? ORDER BY id",
                new BeanPropertyRowMapper<>(ScreenshotDto.class), classroomRecordId);
        // With rows 7 and 9 stored for one record, row 7 is returned; with none, the result is
        // null rather than an exception.
        return screenshotList.isEmpty() ? null : screenshotList.get(0);
    }
}
