/*
 * Turns an uploaded classroom-record XML document into stored rows. The XML is deserialized into a
 * RootDto through an XStream configured by OffLineUtil, and each screenshot entry is handed to the
 * save routine. Saving creates a screenshot row for a classroom record that has none, then answer
 * rows for it, and a wrong-book entry for each saved answer whose stored state is below 1. The
 * class is transactional, so the writes of one upload commit or roll back together when a runtime
 * exception escapes. Every write path returns true, and failures surface only as exceptions.
 */
package net.weltato.problem.service;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;

import java.util.List;

import javax.transaction.Transactional;

import net.weltato.problem.dto.RootDto;
import net.weltato.problem.dto.ScreenShotDtoAndAnswer;
import net.weltato.problem.dto.ScreenshotAnswerDto;
import net.weltato.problem.dto.ScreenshotDto;
import net.weltato.problem.param.ProblemScreenshotAddForm;
import net.weltato.problem.param.ScreenshotAnswerAddForm;
import net.weltato.problem.util.OffLineUtil;
import net.weltato.wrong.param.WrongBookAddForm;
import net.weltato.wrong.service.IWrongBookBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class ScreenshotBizService implements IScreenshotBizService {

    /**
     * Injected by Spring; these three base services perform the actual reads and inserts for
     * screenshots, answers and wrong-book entries.
     */
    @Autowired
    private IScreenshotBaseService screenshotBaseService;
    @Autowired
    private IScreenshotAnswerBaseService screenshotAnswerBaseService;
    @Autowired
    private IWrongBookBaseService wrongBookBaseService;

    @Override
    public ScreenshotDto findByClassroomRecordId(long classroomRecordId){
        return screenshotBaseService.findByClassroomRecordId(classroomRecordId);
    }
    @Override
    public boolean uploadProblem(String problemXml, long classroomRecordId) {
        ExceptionUtil.checkEmpty(problemXml, "上传的课堂记录不能为空");
        XStream xStream = new XStream(new DomDriver());
        // Must run before fromXML: it installs the type permissions, the DateConverter and the
        // root, screenshot and screenshotAnswer aliases that map the document's element names onto
        // RootDto and its entries.
        OffLineUtil.xStreamUploadAliasEntity(xStream);
        // The cast expects the root element to map to RootDto; any other permitted root type
        // raises ClassCastException, which rolls the transaction back.
        RootDto rootDto = (RootDto)xStream.fromXML(problemXml);
        ExceptionUtil.checkEmpty(rootDto, "上传的课堂记录不能为空");
        List<ScreenShotDtoAndAnswer> problemScreenshotDtoList =rootDto.getScreenshotList();
        if(!Util.isEmpty(problemScreenshotDtoList)) {
            // Each screenshot is saved in list order on this thread, inside the transaction; every
            // call looks up the same classroomRecordId, so only the first one inserts.
            problemScreenshotDtoList.stream().forEach(
                    x -> uploadProblemScreenshot(x,classroomRecordId));
        }
        // An empty screenshot list writes nothing and still returns true.
        return true;
    }

    @Override
    public boolean uploadProblemScreenshot(ScreenShotDtoAndAnswer screenshot, long classroomRecordId) {
        return saveProblemScreenshot(screenshot,classroomRecordId);
    }
    /**
     * Inserts happen only when the classroom record has no screenshot yet; otherwise the call
     * writes nothing and returns true.
     */
    private boolean saveProblemScreenshot(ScreenShotDtoAndAnswer screenshot, long classroomRecordId){

        ScreenshotDto screenshotDto=screenshotBaseService.findByClassroomRecordId(classroomRecordId);
        if (Util.isEmpty(screenshotDto)){
            screenshotDto =screenshotBaseService.addOne(BeanTransferUtil.toObject(screenshot,ProblemScreenshotAddForm.class));
            // Read once, before the loop, for the just-created id; the size check below uses this
            // snapshot, so answers added inside the loop do not change it.
            List<ScreenshotAnswerDto> storedAnswerList=screenshotAnswerBaseService.answerFindById(screenshotDto.getId());
            if (!Util.isEmpty(screenshotDto) && !Util.isEmpty(screenshot.getScreenshotAnswerList())){
                for (ScreenshotAnswerDto answer:screenshot.getScreenshotAnswerList()){
                    // An answer is saved only when its id equals the screenshot entry's id; every
                    // other answer in the list is skipped.
                    if (screenshot.getId()==answer.getId() && 0==storedAnswerList.size()){
                        ScreenshotAnswerAddForm screenshotAnswerAddForm=BeanTransferUtil.toObject(answer,ScreenshotAnswerAddForm.class);
                        screenshotAnswerAddForm.setScreenshotId(screenshotDto.getId());
                        // The uploaded validityFlag is stored as the answer's state and userId as
                        // its studentId.
                        screenshotAnswerAddForm.setState(answer.getValidityFlag());
                        screenshotAnswerAddForm.setStudentId(answer.getUserId());
                        ScreenshotAnswerDto screenshotAnswerDto=screenshotAnswerBaseService.addOne(screenshotAnswerAddForm);
                        // Wrong-book entries are made for states below 1: a stored state of 0 gets
                        // one, a state of 1 does not.
                        if (1 >screenshotAnswerDto.getState()){
                            WrongBookAddForm wrongBookAddForm = BeanTransferUtil.toObject(screenshotAnswerDto,WrongBookAddForm.class);
                            wrongBookAddForm.setName("纸笔互动");
                            wrongBookAddForm.setCreaterId(screenshotAnswerDto.getStudentId());
                            // The entry points back to the screenshot through objectId with object
                            // type 5 and to the answer row through questionId; useTime is stored
                            // as its decimal string.
                            wrongBookAddForm.setObjectId(screenshotDto.getId());
                            wrongBookAddForm.setObjectType(5);
                            wrongBookAddForm.setQuestionId(screenshotAnswerDto.getId());
                            wrongBookAddForm.setAnswer(screenshotAnswerDto.getAnswer());
                            wrongBookAddForm.setUseTime(String.valueOf(screenshotAnswerDto.getUseTime()));
                            wrongBookAddForm.setNavigationCode("0");
                            wrongBookBaseService.addOne(wrongBookAddForm);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Keyed by the entry's own classroomRecordId rather than a parameter; it sets screenshotId on
     * the uploaded answer object itself and re-reads stored answers for each matching answer
     * before inserting.
     */
    private boolean saveProblemScreenshot1(ScreenShotDtoAndAnswer screenshot){
        ScreenshotDto screenshotDto=screenshotBaseService.findByClassroomRecordId(screenshot.getClassroomRecordId());
        if (Util.isEmpty(screenshotDto)){
            ScreenshotDto addedScreenshotDto =screenshotBaseService.addOne(BeanTransferUtil.toObject(screenshot,ProblemScreenshotAddForm.class));
            if (!Util.isEmpty(addedScreenshotDto) && !Util.isEmpty(screenshot.getScreenshotAnswerList())){
                for (ScreenshotAnswerDto answer:screenshot.getScreenshotAnswerList()){
                    if (screenshot.getId()==answer.getId()){
                        List<ScreenshotAnswerDto> storedAnswerList=screenshotAnswerBaseService.answerFindById(addedScreenshotDto.getId());
                        if (0==storedAnswerList.size() ){
                            answer.setScreenshotId(addedScreenshotDto.getId());
                            ScreenshotAnswerDto screenshotAnswerDto=screenshotAnswerBaseService.addOne(BeanTransferUtil.toObject(answer,ScreenshotAnswerAddForm.class));
                            // The condition here is state above 1, so a state of 2 creates a
                            // wrong-book entry named "0", while states 0 and 1 do not.
                            if (1 < screenshotAnswerDto.getState()){
                                WrongBookAddForm wrongBookAddForm = BeanTransferUtil.toObject(screenshotAnswerDto,WrongBookAddForm.class);
                                wrongBookAddForm.setName("0");
                                wrongBookBaseService.addOne(wrongBookAddForm);

                            }

                        }

                    }
                }

            }
        }

            return true;
    }

}
