/*
 * Inserts one wrong_book row per call, with its columns filled from the matching properties of the
 * form; the database assigns the id.
 */
package net.weltato.wrong.service;

import net.weltato.wrong.param.WrongBookAddForm;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;

/**
 * Stores wrong-answer book entries in the wrong_book table.
 */
@Service
public class WrongBookBaseService implements IWrongBookBaseService {

    private final SimpleJdbcInsert wrongBookInsert;

    public WrongBookBaseService(JdbcTemplate jdbcTemplate) {
        this.wrongBookInsert = new SimpleJdbcInsert(jdbcTemplate).withTableName("wrong_book")
                .usingGeneratedKeyColumns("id");
    }

    @Override
    public void addOne(WrongBookAddForm form) {
        // execute returns only the affected row count, which is dropped, so callers get no
        // generated id.
        wrongBookInsert.execute(new BeanPropertySqlParameterSource(form));
    }
}
