/*
 * Checks how the upload XStream setup reads submitTime on an answer: an empty element becomes the
 * current time, and unparseable text is an error.
 */
package net.weltato.problem.util.xstream;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.xml.DomDriver;

import net.weltato.problem.dto.ScreenshotAnswerDto;
import net.weltato.problem.util.OffLineUtil;

import org.junit.jupiter.api.Test;

class DateConverterTest {

    private final XStream xStream = new XStream(new DomDriver());

    /**
     * JUnit builds a new instance per test by default, so each test gets a fresh XStream.
     */
    DateConverterTest() {
        OffLineUtil.xStreamUploadAliasEntity(xStream);
    }

    @Test
    void emptyDateBecomesNow() {
        // Cut to the whole second so a time kept only to seconds still passes, for example
        // 10:00:05.750 becomes 10:00:05.000.
        long before = System.currentTimeMillis() / 1000 * 1000;
        ScreenshotAnswerDto answer = (ScreenshotAnswerDto) xStream.fromXML(
                "<screenshotAnswer><submitTime></submitTime></screenshotAnswer>");

        long read = answer.getSubmitTime().getTime();
        assertTrue(read >= before && read <= System.currentTimeMillis(), String.valueOf(answer.getSubmitTime()));
    }

    @Test
    void unparseableDateIsAConversionError() {
        assertThrows(ConversionException.class, () -> xStream.fromXML(
                "<screenshotAnswer><submitTime>yesterday</submitTime></screenshotAnswer>"));
    }
}
