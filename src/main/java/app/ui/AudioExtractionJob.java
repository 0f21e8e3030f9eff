/*
 * Copies audio samples from the owner fragment's current file into outputFile with MediaExtractor
 * and MediaMuxer, then reports the new file through the fragment's view model. invokeSuspend does
 * all the work in one pass and never suspends. It selects the audio tracks and maps each one to a
 * muxer track. It then sizes one reusable sample buffer and copies samples until the extractor
 * runs out, and it finishes the muxer before the view model is touched. The replaceOriginal flag
 * picks the follow-up: when true, a new download entry is launched; when false, the source file is
 * deleted and the existing entry is pointed at the output.
 */
package app.ui;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;

import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import app.instagram.DownloadViewModel;
import utils.ExecutorUtils;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the audio tracks of the owner's current file into outputFile, then records the result as
 * a new entry or against the existing one.
 */
public final class AudioExtractionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchResultsFragment owner;
    public final File outputFile;
    public final boolean replaceOriginal;
    /**
     * Holder whose element is read as the String name passed to updateDownloadedFile, and only in
     * the branch where replaceOriginal is false.
     */
    public final Ref.ObjectRef title;

    public AudioExtractionJob(SearchResultsFragment searchResultsFragment, File file, boolean replaceOriginal, Ref.ObjectRef stringRef, Continuation continuation) {
        super(2, continuation);
        this.owner = searchResultsFragment;
        this.outputFile = file;
        this.replaceOriginal = replaceOriginal;
        this.title = stringRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean replaceOriginal = this.replaceOriginal;
        Ref.ObjectRef stringRef = this.title;
        return new AudioExtractionJob(this.owner, this.outputFile, replaceOriginal, stringRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Created outside the try so the finally block releases it on every exit, including the
        // normal return from inside the copy loop and any thrown exception.
        MediaExtractor extractor = new MediaExtractor();
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            SearchResultsFragment searchResultsFragment = this.owner;
            File file = searchResultsFragment.currentFile;
            // Throws before any output file is opened if the fragment has no current file.
            Intrinsics.checkNotNull(file);
            String path = file.getAbsolutePath();
            File output = this.outputFile;
            String outPath = output.getAbsolutePath();
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            // Constant 0 is MediaMuxer's MPEG-4 output format; the muxer opens outPath at
            // construction.
            MediaMuxer muxer = new MediaMuxer(outPath, 0);
            // Maps extractor track index to muxer track index for selected tracks only.
            // readSampleData returns samples only from selected tracks, so the lookup in the copy
            // loop finds the entry added here.
            HashMap muxerIndexes = new HashMap(trackCount);
            // Ends up as the largest max-input-size among selected audio tracks. For example,
            // tracks declaring 8192 and 4096 give 8192, and -1 means none declared one.
            int maxInputSize = -1;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                String mime = trackFormat.getString("mime");
                // Only audio tracks are copied, so the output holds no video.
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(trackIndex);
                    muxerIndexes.put(Integer.valueOf(trackIndex), Integer.valueOf(muxer.addTrack(trackFormat)));
                    if (trackFormat.containsKey("max-input-size")) {
                        maxInputSize = Math.max(trackFormat.getInteger("max-input-size"), maxInputSize);
                    }
                }
            }
            // With no declared size, or no audio track at all, the buffer falls back to 1048576
            // bytes (1 MiB).
            if (maxInputSize < 0) {
                maxInputSize = 1048576;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // video rotation in degrees
            String metadataKey = retriever.extractMetadata(24);
            retriever.release();
            // The source rotation is carried over, and negative values are skipped. This has to
            // happen before muxer.start(), because MediaMuxer accepts an orientation hint only
            // before starting.
            if (metadataKey != null && Integer.parseInt(metadataKey) >= 0) {
                muxer.setOrientationHint(Integer.parseInt(metadataKey));
            }
            // A single heap buffer is reused for every sample, sized from the step above.
            ByteBuffer buffer = ByteBuffer.allocate(maxInputSize);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            muxer.start();
            while (true) {
                // bufferInfo is reused, so the offset is reset on each pass before the next sample
                // is read into position 0.
                bufferInfo.offset = 0;
                int sampleSize = extractor.readSampleData(buffer, 0);
                bufferInfo.size = sampleSize;
                // A negative size means the selected tracks have no more samples. The muxer is
                // stopped and released here, so the output is complete before its path and length
                // are reported below.
                if (sampleSize < 0) {
                    Log.d("AudioExtractorDecoder", "Saw input EOS.");
                    bufferInfo.size = 0;
                    muxer.stop();
                    muxer.release();
                    // True branch: builds a fresh DownloadBucket from currentItem, re-reading the
                    // field on each access. Missing text fields become the string "null" through
                    // String.valueOf, missing numbers stay null, and createdAt is the current time
                    // in milliseconds.
                    if (this.replaceOriginal) {
                        long currentTimeMillis = System.currentTimeMillis();
                        DownloadViewModel viewModel = searchResultsFragment.getViewModel();
                        VideoDetailsBucket item = searchResultsFragment.currentItem;
                        String videoUrl = String.valueOf(item != null ? item.getVideoUrl() : null);
                        item = searchResultsFragment.currentItem;
                        String videoName = String.valueOf(item != null ? item.getVideoName() : null);
                        item = searchResultsFragment.currentItem;
                        String hostName = String.valueOf(item != null ? item.getHostName() : null);
                        item = searchResultsFragment.currentItem;
                        Integer bandwidth = item != null ? item.getBandwidth() : null;
                        item = searchResultsFragment.currentItem;
                        Long videoSize = item != null ? Long.valueOf(item.getVideoSize()) : null;
                        Long createdAt = Long.valueOf(currentTimeMillis);
                        item = searchResultsFragment.currentItem;
                        String browserUrl = item != null ? item.getBrowserUrl() : null;
                        DownloadBucket downloadBucket = new DownloadBucket(0, videoUrl, videoName, "CONVERTED_TO_AUDIO", false, hostName, bandwidth, videoSize, null, true, createdAt, browserUrl, null, null);
                        viewModel.getClass();
                        // Hands the new bucket to the view model through ExecutorUtils.launch and
                        // a BottomSheetClickHandler in mode 15; the insertion runs there, not in
                        // this job.
                        ExecutorUtils.launch(viewModel, new BottomSheetClickHandler(15, viewModel, downloadBucket));
                    } else {
                        // False branch: the source file is deleted and the existing entry is
                        // rewritten to point at the audio output.
                        File inputFile = searchResultsFragment.currentFile;
                        if (inputFile != null) {
                            inputFile.delete();
                        }
                        DownloadViewModel viewModel2 = searchResultsFragment.getViewModel();
                        VideoDetailsBucket videoDetailsBucket = searchResultsFragment.currentItem;
                        // The entry id falls back to 0 when there is no current item, and
                        // output.length() reads the finished file because the muxer was released
                        // above.
                        viewModel2.updateDownloadedFile(videoDetailsBucket != null ? videoDetailsBucket.getId() : 0, (String) this.title.element, output.getAbsolutePath(), output.length(), true);
                    }
                    return Unit.INSTANCE;
                }
                // Copies the sample's timestamp and flags, so the muxer keeps the source timing
                // and sync markers.
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                bufferInfo.flags = extractor.getSampleFlags();
                // Writes to the muxer track mapped from the sample's extractor track, then
                // advance() moves to the next sample across all selected tracks.
                muxer.writeSampleData(((Number) muxerIndexes.get(Integer.valueOf(extractor.getSampleTrackIndex()))).intValue(), buffer, bufferInfo);
                extractor.advance();
            }
        } catch (IOException e) {
            // IOException from setDataSource or the MediaMuxer constructor propagates unchanged;
            // sneakyThrow always throws, so the return never completes.
            throw sneakyThrow(e);
        } finally {
            extractor.release();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new job carrying the same captured values and runs its body directly, with Unit
        // as the previous result.
        AudioExtractionJob audioExtractionJob = (AudioExtractionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audioExtractionJob.invokeSuspend(unit);
        return unit;
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
