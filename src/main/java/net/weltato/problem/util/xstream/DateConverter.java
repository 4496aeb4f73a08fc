/*
 * Reads Date and Timestamp fields from XML text in yyyy-MM-dd HH:mm:ss form and always produces a
 * Timestamp, which a Date field also accepts because Timestamp extends Date. An empty value is
 * replaced by the current date-time string from DateUtil before parsing. Writing is a no-op, so
 * the converter serves reading only.
 */
package net.weltato.problem.util.xstream;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.Util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter implements Converter {

    @Override
    public boolean canConvert(Class type) {
        // True only for exactly Date or Timestamp, not for any other subclass of Date.
        if(Date.class == type)
            return Date.class == type;
        else
            return Timestamp.class == type;
    }

    @Override
    public void marshal( Object source, HierarchicalStreamWriter writer,
                         MarshallingContext context) {
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader,
                            UnmarshallingContext context) {
        // Created per call because SimpleDateFormat is not thread-safe, so one converter instance
        // can serve concurrent reads.
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date;
        try {
            date = reader.getValue();
            if(Util.isEmpty(date)){
                date = DateUtil.nowDateTimeString();
            }
            return new Timestamp(dateFm.parse(date).getTime());
        } catch (ParseException e) {
            // Text that does not fit the pattern surfaces as XStream's ConversionException, with
            // the parse error kept as its cause.
            throw new ConversionException(e.getMessage(),e);
        }
    }

}
