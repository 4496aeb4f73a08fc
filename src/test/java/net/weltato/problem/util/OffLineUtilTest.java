/*
 * Checks the XStream alias setups and the text helpers of OffLineUtil. The tests cover the element
 * names written on export and the refusal of types outside the upload whitelist. They also cover
 * how media paths and handout references are pulled from HTML content and rewritten.
 */
package net.weltato.problem.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.weltato.problem.dto.ProblemScreenshotDto;
import net.weltato.problem.dto.ScreenshotAnswerDto;
import net.weltato.problem.dto.ScreenshotDto;

import org.junit.jupiter.api.Test;

class OffLineUtilTest {

    @Test
    void exportAliasesWriteProblemScreenshotAndAnswerElements() {
        XStream xStream = new XStream(new DomDriver());
        OffLineUtil.xStreamAliasEntity(xStream);
        ProblemScreenshotDto problem = new ProblemScreenshotDto();
        problem.setScreenshotList(new ArrayList<>(Arrays.asList(new ScreenshotDto())));
        problem.setScreenshotAnswerList(new ArrayList<>(Arrays.asList(new ScreenshotAnswerDto())));

        // The export aliases name the root problem and the list items screenshot and
        // screenshotAnswer.
        String xml = xStream.toXML(problem);

        assertTrue(xml.startsWith("<problem>"), xml);
        assertTrue(xml.contains("<screenshot>"), xml);
        assertTrue(xml.contains("<screenshotAnswer>"), xml);
    }

    @Test
    void uploadAliasesRefuseTypesOutsideTheWhitelist() {
        XStream xStream = new XStream(new DomDriver());
        OffLineUtil.xStreamUploadAliasEntity(xStream);

        // java.io.File is not among the types the upload setup allows, so reading it fails with
        // ForbiddenClassException.
        assertThrows(ForbiddenClassException.class,
                () -> xStream.fromXML("<java.io.File><path>/etc/passwd</path></java.io.File>"));
    }

    @Test
    void interceptImgPathPicksTypedTagsOnly() {
        String content = "<p><img type=\"uploadImg\" src=\"/upload/a/pic.PNG?v=2\"/>"
                + "&lt;video type=&quot;video&quot; src=&quot;/upload/b/clip.avi&quot;&gt;&lt;/video&gt;"
                + "<img src=\"/upload/c/plain.png\"/></p>";

        // Only tags with a type attribute count, whether plain or entity-escaped. The untyped img
        // is skipped, the query string is dropped, PNG is lowercased and avi becomes mp4.
        List<String> paths = OffLineUtil.interceptImgPath(content);

        assertEquals(Arrays.asList("/upload/a/pic.png", "/upload/b/clip.mp4"), paths);
    }

    @Test
    void convertSuffixMapsToConvertedFormats() {
        // Suffixes match case-insensitively: docx becomes pdf, wmv becomes mp4, amr becomes mp3
        // and JPG becomes jpg. A path without a suffix comes back unchanged, and so does an empty
        // one.
        assertEquals("/f/report.pdf", OffLineUtil.convertSuffix("/f/report.DOCX"));
        assertEquals("/f/clip.mp4", OffLineUtil.convertSuffix("/f/clip.wmv"));
        assertEquals("/f/voice.mp3", OffLineUtil.convertSuffix("/f/voice.amr"));
        assertEquals("/f/photo.jpg", OffLineUtil.convertSuffix("/f/photo.JPG"));
        assertEquals("/f/readme", OffLineUtil.convertSuffix("/f/readme"));
        assertEquals("", OffLineUtil.convertSuffix(""));
    }

    @Test
    void getResourcesFilePathJoinsIdsAndFromFlags() {
        String content = "<a id=\"xa_res_12\" onclick=\"previewres('1','12');\">讲义一</a>"
                + "&lt;a id=&quot;xa_res_34&quot; onclick=&quot;previewres('2','34');&quot;&gt;讲义二&lt;/a&gt;";

        // Ids and from flags are taken from each previewres call in order of appearance, escaped
        // or not; content with no such call gives an empty string.
        assertEquals("ids=12,34&fromflags=1,2", OffLineUtil.getResourcesFilePath(content));
        assertEquals("", OffLineUtil.getResourcesFilePath("<p>no handouts</p>"));
    }
}
