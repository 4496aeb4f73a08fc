/*
 * Static helpers for offline classroom content. Two XStream set-up routines are provided: one
 * aliases ProblemScreenshotDto and related DTOs, the other restricts the readable types and
 * aliases the upload format. Regex scanners pull media and attachment paths, or preview-resource
 * arguments, out of HTML held as raw or entity-escaped markup. A suffix mapper rewrites office,
 * video and audio extensions to pdf, mp4 and mp3. Calls share no state, and interceptImgPath runs
 * each path it finds through convertSuffix.
 */
package net.weltato.problem.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.we.core.common.util.Util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.weltato.problem.dto.ProblemScreenshotDto;
import net.weltato.problem.dto.RootDto;
import net.weltato.problem.dto.ScreenShotDtoAndAnswer;
import net.weltato.problem.dto.ScreenshotAnswerDto;
import net.weltato.problem.dto.ScreenshotDto;
import net.weltato.problem.util.xstream.DateConverter;

public class OffLineUtil {

    /**
     * Each list is comma-separated with a leading dot per entry; convertSuffix splits it and
     * compares the entries against a lowercased suffix such as ".docx".
     */
    public static final String PDF_FILE = ".doc,.docx,.ppt,.pptx,.xls,.xlsx";//需转换成pdf的格式
    public static final String PDF_SUFFIX = ".pdf";//转换后的格式
    public static final String MP4_FILE = ".wmv,.avi,.flv,.mov,.m4v";//视频转换格式
    public static final String MP4_SUFFIX = ".mp4";//转换成mp4格式
    public static final String MP3_FILE = ".wav,.wma,.m4a,.mp2,.m4a,.amr";//音频格式
    public static final String MP3_SUFFIX = ".mp3";//转换格式

    //定义实体别名
    public static void xStreamAliasEntity( XStream xStream ) {

        // Here "screenshot" maps to ScreenshotDto, while the upload set-up maps the same element
        // to ScreenShotDtoAndAnswer, so the two set-ups give that element different classes.
        xStream.alias("problem", ProblemScreenshotDto.class);
        xStream.alias("screenshot", ScreenshotDto.class);
        xStream.alias("screenshotAnswer", ScreenshotAnswerDto.class);
    }
    //定义上传实体别名
    public static void xStreamUploadAliasEntity(XStream xStream) {
        // 限定可还原的类型
        xStream.addPermission(NoTypePermission.NONE);
        // NONE, added just before, clears every earlier permission, so these grants must come
        // after it; together they allow null, primitives, the listed classes, any Collection or
        // Map, and anything under the dto package.
        xStream.addPermission(NullPermission.NULL);
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xStream.allowTypes(new Class[]{String.class, Date.class, Timestamp.class,
                BigDecimal.class, BigInteger.class,
                RootDto.class, ScreenShotDtoAndAnswer.class, ScreenshotAnswerDto.class});
        xStream.allowTypeHierarchy(Collection.class);
        xStream.allowTypeHierarchy(Map.class);
        xStream.allowTypesByWildcard(new String[]{"net.weltato.problem.dto.**"});
        // 处理时间转换
        xStream.registerConverter(new DateConverter());

        // Aliases for the upload format: the element names root, screenshot and screenshotAnswer.
        xStream.alias("root", RootDto.class);
        xStream.alias("screenshot", ScreenShotDtoAndAnswer.class);
        xStream.alias("screenshotAnswer", ScreenshotAnswerDto.class);
    }
    /**
     * 提取内容中的图片、音频、视频及附件路径
     * @param xmlStr
     * @return
     */
    public static List<String> interceptImgPath(String xmlStr){
        // Collects every matching tag, each prefixed with a comma, into one string that the second
        // pattern then scans.
        String img = "";
        List<String> pics=new ArrayList<String>();
        // Matches an img, audio, video or a tag, written as raw or &lt;-escaped markup, whose type
        // attribute is uploadImg, music, video or attachment, up to the closing > or &gt;.
        String regEx_img = "(<|&lt;)(img|audio|video|a)[^>|&gt;].*?type\\s*=\\s*(\"|\'|&quot;|&apos;)(uploadImg|music|video|attachment)(\"|\'|&quot;|&apos;).*?(/){0,1}(>|&gt;)";
        Pattern p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        Matcher m_image = p_image.matcher(xmlStr);
        //一个标签一个循环
        while (m_image.find()) {
            img = img + "," + m_image.group();//多个时会追加
        }
         // 该正则表达式依赖上一个的结构
        Matcher m = Pattern.compile("(src|href|poster)\\s*=\\s*(\"|\'|&quot;|&apos;){1}(.*?)(\"|\'|&quot;|&apos;|>|\\s+){1}").matcher(img);
        // Group 3 is the src, href or poster value, ending at a quote, > or whitespace; e.g. <img
        // src="a/b.DOCX?v=1" type="uploadImg"/> gives a/b.DOCX?v=1, then a/b.DOCX once the query
        // is cut, then a/b.pdf.
        while (m.find()) {
            String group = m.group(3);
            if (group.contains("?")) {
                //去掉路径中的参数
                group = group.substring(0, group.indexOf("?"));
            }
            group = convertSuffix(group);
            pics.add(group);
        }
        // Empty when no tag matched; paths appear in the order their tags occur in the input.
        return pics;
    }
    /**
     * 将非pdf,mp4,mp3格式分别转换成pdf,mp4,mp3
     */
    public static String convertSuffix(String path) {
        // Null or empty input gives an empty string, not null.
        if (Util.isEmpty(path)) {
            return "";
        }
        //处理后缀
        int index = path.lastIndexOf(".");
        // With no dot, the path is returned unchanged.
        if (index == -1) {
            return path;
        }
        String suffix = path.substring(index).toLowerCase();
        // The suffix is lowercased even when no mapping applies, so photo.PNG becomes photo.png,
        // while clip.MOV becomes clip.mp4 and note.WAV becomes note.mp3.
        path = path.substring(0, index) + suffix;
        if (Arrays.asList(OffLineUtil.PDF_FILE.split(",")).contains(suffix)) {
            path = path.substring(0, index) + OffLineUtil.PDF_SUFFIX;
        } else if (Arrays.asList(OffLineUtil.MP4_FILE.split(",")).contains(suffix)) {
            path = path.substring(0, index) + OffLineUtil.MP4_SUFFIX;
        } else if (Arrays.asList(OffLineUtil.MP3_FILE.split(",")).contains(suffix)) {
            path = path.substring(0, index) + OffLineUtil.MP3_SUFFIX;
        }
        return path;

    }

    /**
     * 讲义资源提取出俩参数
     * @param content
     * @return
     */
    public static String getResourcesFilePath(String content) {
        String ids="",fromflags="";
        if (Util.isEmpty(content)){
            return ids;
        }
        // Matches an a tag, raw or &lt;-escaped, carrying an id attribute followed by
        // onclick=previewres(...); group 7 captures the first argument and group 10 the second.
        String regEx_resource = "(<|&lt;)[a][^>|&gt;].*?id\\s*?=\\s*?(\"|\'|&quot;|&apos;)[xa_res_](.*?)(\"|\'|&quot;|&apos;?)\\s*?onclick=(\"|\'|&quot;|&apos;?)previewres\\(?(\"|\'|&quot;|&apos;?)(.*?)(\"|\'|&quot;|&apos;?)[,]?(\"|\'|&quot;|&apos;)(.*?)(\"|\'|&quot;|&apos;?)[\\);].*?(/){0,1}(>|&gt;)";
        Pattern p_filePath = Pattern.compile(regEx_resource, Pattern.CASE_INSENSITIVE);
        Matcher m_filePath = p_filePath.matcher(content);
        // i only marks the first match, so that every later value gets a leading comma.
        int i=1;
        while (m_filePath.find()) {
            if(i==1){
                ids=ids+m_filePath.group(10);
                fromflags=fromflags+m_filePath.group(7);
            }else{
                ids=ids+","+m_filePath.group(10);
                fromflags=fromflags+","+m_filePath.group(7);
            }
            i++;
        }
        // Two matches with arguments (a,1) and (b,2) give ids=1,2&fromflags=a,b; no match, or
        // empty ids, gives an empty string.
        if (Util.isEmpty(ids)) {
            return ids;
        } else {
            return "ids=" + ids + "&" + "fromflags=" + fromflags;
        }
    }
}
