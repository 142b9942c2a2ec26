/*
 * Shows a list of spoken-answer questions in one panel and lets the user answer the focused one by
 * tapping the mike. AddQuestion builds one GenericVoiceQuestion row per question and puts it both
 * in the container layout and in _oAlView. _iFocusedIndex picks the row that the speech callbacks
 * update. Each recognised result is written into that row and then passed, with the row's question
 * text, to the object given to the constructor: a travel expense entry view fills a field from it,
 * or a TravelExpenseTypeDialog adds a card. When the target accepts the answer, the next question
 * is announced and focus moves forward one row.
 */
package drarorex.after8.hrm.ui.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.ui.dialog.TravelExpenseTypeDialog;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.ui.SpeechProgressView;

import fenreno.extensions.StringExtensions;

public class VoiceQuestions extends LinearLayout
{
    private SpeechProgressView _oSpeechProgressView;
    private Context _oContext;
    private ImageView _oIVMike;
    private LinearLayout _oLayoutQContainer;
    /**
     * Set only when the constructor's target is a View; it stays null for any other target, which
     * is how onSpeechResult tells a view target from a TravelExpenseTypeDialog.
     */
    private View _oViewToUpdate;
    /**
     * Index into _oAlView of the row that receives the next speech result; it starts at 0 and
     * moves only through the two swipe methods, which never step past either end of the list.
     */
    private int _iFocusedIndex;
    /**
     * Rows in the order AddQuestion added them, so a list index is the same position that
     * _iFocusedIndex refers to.
     */
    private ArrayList<View> _oAlView;

    public VoiceQuestions(Context oContext, Object oUpdateIn)
    {
        super(oContext);

        _oContext = oContext;
        // Inflated with no parent, so the layout params in the XML root are dropped; addView below
        // supplies MATCH_PARENT in both directions instead.
        _oView = LayoutInflater
                .from(_oContext)
                .inflate(R.layout.voice_questions_layout, null, false);
        addView(_oView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        _oIVMike = (ImageView) findViewById(R.id.VoiceQuestions_IVMike);
        _oLayoutQContainer = (LinearLayout) findViewById(R.id.VoiceQuestions_LayoutQContainer);
        _oSpeechProgressView = (SpeechProgressView) findViewById(R.id.VoiceQuestions_VRProgressView);

        // A target that is not a View, such as a TravelExpenseTypeDialog, is reached later only
        // through the oUpdateIn parameter captured by the listener.
        if (oUpdateIn instanceof View)
        {
            _oViewToUpdate = (View) oUpdateIn;
        }

        _iFocusedIndex = 0;
        _oAlView = new ArrayList<>();

        _oIVMike.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Every tap starts a new listening session; the delegate below reads
                    // _iFocusedIndex when each callback fires, not when the tap happened.
                    // The voice page shuts Speech down when it closes, so the mike starts it again as the app does.
                    Speech.init(_oContext.getApplicationContext(), _oContext.getPackageName()).startListening(_oSpeechProgressView, new SpeechDelegate()
                    {
                        @Override
                        public void onStartOfSpeech()
                        {
                            // Shows the parent of the progress view, not the view itself, while
                            // the user speaks; onSpeechResult hides the same parent again.
                            if (_oSpeechProgressView != null)
                            {
                                ((View) _oSpeechProgressView.getParent()).setVisibility(View.VISIBLE);
                            }

                            // ArrayList.get throws IndexOutOfBoundsException here if no question
                            // has been added yet, so AddQuestion must run before speech starts;
                            // the focused row switches to its speak prompt and hides any earlier
                            // answer.
                            GenericVoiceQuestion oQ = (GenericVoiceQuestion) _oAlView.get(_iFocusedIndex);
                            oQ.SwitchToQue();
                        }

                        @Override
                        public void onSpeechRmsChanged(float value)
                        {
                            Log.d("speech", "rms is now: " + value);
                        }

                        @Override
                        public void onSpeechPartialResults(List<String> results)
                        {
                            StringBuilder str = new StringBuilder();
                            for (String res : results)
                            {
                                str.append(res).append(" ");
                            }
                        }

                        @Override
                        public void onSpeechResult(String sResult)
                        {
                            // INVISIBLE rather than GONE keeps the progress area's space, so the
                            // layout does not shift when listening ends.
                            if (_oSpeechProgressView != null)
                            {
                                ((View) _oSpeechProgressView.getParent()).setVisibility(View.INVISIBLE);
                            }

                            // The answer is stored on the row before the target is asked to use
                            // it, so the row shows what was heard even when the target rejects it.
                            GenericVoiceQuestion oQ = (GenericVoiceQuestion) _oAlView.get(_iFocusedIndex);
                            oQ.SetAnswer(sResult);
                            oQ.SwitchToAnswer();

                            // A null view target means the constructor got something other than a
                            // View; only a TravelExpenseTypeDialog is handled, and for any other
                            // object the result reaches only the row.
                            if (_oViewToUpdate == null)
                            {
                                if (oUpdateIn instanceof TravelExpenseTypeDialog)
                                {
                                    boolean bIsSucess = ((TravelExpenseTypeDialog) oUpdateIn).AddCardFromVoiceCommand(sResult);
                                    if (!bIsSucess)
                                    {
                                        // say not avilable
                                        Speech.getInstance().say("Option Not Available In List");
                                    }
                                }
                            }
                            else
                            {
                                boolean bIsSucess;
                                // The three branches differ only in the cast: a View that is
                                // neither of the two specific entry types is cast to
                                // TravelExpenseEntry, so a View target must be one of these three
                                // types.
                                if (_oViewToUpdate instanceof TravelConveyanceExpenseEntry)
                                {
                                    bIsSucess = ((TravelConveyanceExpenseEntry) _oViewToUpdate).FillValueFromVoiceCommands(sResult, oQ.GetQuestion());
                                    // A strip for the next question is added only when one exists.
                                    // With 3 questions and focus at 1, size is 3 and 1 + 1 != 3,
                                    // so row 2's question is added; at focus 2 nothing is added.
                                    if (bIsSucess && _iFocusedIndex + 1 != _oAlView.size())
                                    {
                                        ((TravelConveyanceExpenseEntry) _oViewToUpdate).AddVRStripBelow(((GenericVoiceQuestion) _oAlView.get(_iFocusedIndex + 1)).GetQuestion(), false);
                                    }
                                } else if (_oViewToUpdate instanceof TravelHotelExpenseEntry)
                                {
                                    bIsSucess = ((TravelHotelExpenseEntry) _oViewToUpdate).FillValueFromVoiceCommands(sResult, oQ.GetQuestion());
                                    if (bIsSucess && _iFocusedIndex + 1 != _oAlView.size())
                                    {
                                        ((TravelHotelExpenseEntry) _oViewToUpdate).AddVRStripBelow(((GenericVoiceQuestion) _oAlView.get(_iFocusedIndex + 1)).GetQuestion(), false);
                                    }
                                } else
                                {
                                    bIsSucess = ((TravelExpenseEntry) _oViewToUpdate).FillValueFromVoiceCommands(sResult, oQ.GetQuestion());
                                    if (bIsSucess && _iFocusedIndex + 1 != _oAlView.size())
                                    {
                                        ((TravelExpenseEntry) _oViewToUpdate).AddVRStripBelow(((GenericVoiceQuestion) _oAlView.get(_iFocusedIndex + 1)).GetQuestion(), false);
                                    }
                                }

                                // The next question is announced before the swipe, and both read
                                // the same _iFocusedIndex. On the last question nothing is said,
                                // and the swipe leaves focus where it is.
                                if (bIsSucess)
                                {
                                    //say next
                                    if (_iFocusedIndex + 1 != _oAlView.size())
                                    {
                                        Speech.getInstance().say("Next " + ((GenericVoiceQuestion) _oAlView.get(_iFocusedIndex + 1)).GetQuestion());
                                    }
                                    onRightToLeftSwipe();
                                }
                                else
                                {
                                    // say not avilable
                                    Speech.getInstance().say("Option Not Available In List");
                                }
                            }
                        }
                    });
                }
                catch (SpeechRecognitionNotAvailable exc)
                {
                    Log.e("speech", "Speech recognition is not available on this device!");
                }
                catch (GoogleVoiceTypingDisabledException exc)
                {
                    Log.e("speech", "Google voice typing must be enabled!");
                }
            }
        });
    }

    /**
     * Returns the focused row's question text and needs at least one added question, as the speech
     * callbacks do.
     */
    public String GetCurrentQue()
    {
        return ((GenericVoiceQuestion) _oAlView.get(_iFocusedIndex)).GetQuestion();
    }

    /**
     * Moves focus one row forward and shows that row, unless the focused row is already the last.
     * The ends are found by comparing View references, because View does not override equals.
     */
    public void onRightToLeftSwipe()
    {
        if (_oAlView != null)
        {
            if (!_oAlView.get(_oAlView.size() - 1).equals(_oAlView.get(_iFocusedIndex)))
            {
                _oAlView.get(++_iFocusedIndex).setVisibility(View.VISIBLE);
            }

            // The loop stops as soon as i reaches _iFocusedIndex, so it hides only the rows before
            // the focused one; with focus 2 it hides rows 0 and 1 and leaves later rows alone.
            for (int i = 0; i < _oAlView.size() && i != _iFocusedIndex; i++)
            {
                _oAlView.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of onRightToLeftSwipe: steps focus back one row unless it is already at 0, then hides
     * the rows below the new index.
     */
    private void onLeftToRightSwipe()
    {
        if (_oAlView != null)
        {
            if (!_oAlView.get(0).equals(_oAlView.get(_iFocusedIndex)))
            {
                _oAlView.get(--_iFocusedIndex).setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < _oAlView.size() && i != _iFocusedIndex; i++)
            {
                _oAlView.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * iSN is passed zero-based and shown one-based by SetSN. The row goes into the list and into
     * the container in the same order, which keeps their indexes aligned.
     */
    public void AddQuestion(int iSN, String sQuestion, String sModelAnswer)
    {
        GenericVoiceQuestion oQuestion = new GenericVoiceQuestion(_oContext);
        oQuestion.SetSN(iSN);
        oQuestion.SetQuestion(sQuestion);
        oQuestion.SetModelAnswer(sModelAnswer);
        _oAlView.add(oQuestion);

        _oLayoutQContainer.addView(oQuestion, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Root of voice_questions_layout, inflated and added to this layout in the constructor.
     */
    private View _oView;

    /**
     * One question row holding a serial number, question text, model answer, heard answer and
     * speak prompt; the answer stays hidden until SwitchToAnswer.
     */
    private class GenericVoiceQuestion extends LinearLayout
    {
        private Context _oContext;
        private TextView _oTvSN;
        private TextView _oTvQuestion;
        private TextView _oTvAnswer;
        private TextView _oTVModelAnswer;
        private TextView _oTvSpeak;

        public GenericVoiceQuestion(Context oContext)
        {
            super(oContext);

            _oContext = oContext;
            this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Passing this as root with attachToRoot false only lets the inflater build matching
            // LayoutParams; addView then attaches the view with MATCH_PARENT width and
            // WRAP_CONTENT height.
            View oView = LayoutInflater.from(_oContext).inflate(R.layout.generic_voice_question_layout, (LinearLayout) this, false);
            this.addView(oView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            init();
        }

        private void init()
        {
            _oTvSN = (TextView) findViewById(R.id.GenericVoiceQuestion_TvSN);
            _oTvQuestion = (TextView) findViewById(R.id.GenericVoiceQuestion_TvQuestion);
            _oTvAnswer = (TextView) findViewById(R.id.GenericVoiceQuestion_TvAnswer);
            _oTVModelAnswer = (TextView) findViewById(R.id.GenericVoiceQuestion_TVModelAnswer);
            _oTvSpeak = (TextView) findViewById(R.id.GenericVoiceQuestion_TvSpeak);

            // Starts hidden so a new row shows its question; SwitchToAnswer and SwitchToQue toggle
            // it against _oTvSpeak.
            _oTvAnswer.setVisibility(View.GONE);
        }

        public void SetSN(int iSN)
        {
            // Shown one-based, so SN 0 displays as 1.
            _oTvSN.setText("" + (iSN + 1));
        }

        public void SetQuestion(String sQuestion)
        {
            _oTvQuestion.setText(sQuestion);
        }

        public void SetAnswer(String sAnswer)
        {
            _oTvAnswer.setText(sAnswer);
        }

        public void SetModelAnswer(String sModelAnswer)
        {
            _oTVModelAnswer.setText(sModelAnswer);
        }

        public int GetSN()
        {
            // Reverses SetSN by parsing the shown text and subtracting one, so a row set with SN 4
            // shows 5 and returns 4.
            return StringExtensions.ToInteger(_oTvSN.getText().toString()) - 1;
        }

        public String GetQuestion()
        {
            return _oTvQuestion.getText().toString();
        }

        public void SwitchToAnswer()
        {
            _oTvAnswer.setVisibility(View.VISIBLE);
            _oTvSpeak.setVisibility(View.GONE);
        }

        public void SwitchToQue()
        {
            _oTvSpeak.setVisibility(View.VISIBLE);
            _oTvAnswer.setVisibility(View.GONE);
        }
    }
}
