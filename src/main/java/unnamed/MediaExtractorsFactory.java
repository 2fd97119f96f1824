/*
 * Acts as a media3 ExtractorsFactory that yields exactly one container extractor, chosen by the
 * type fixed at construction. Each extractor gets the same subtitle parser factory. Every
 * createExtractors call builds a new extractor instance, so separate loads never share extractor
 * state.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

public final class MediaExtractorsFactory implements ExtractorsFactory {
    public final int type;
    public final SubtitleParser.Factory subtitleParserFactory;

    @Override
    public Extractor[] createExtractors() {
        int type = this.type;
        SubtitleParser.Factory subtitleParserFactory = this.subtitleParserFactory;

        // Type 0 gives fragmented MP4, 1 Matroska and 2 plain MP4. Any other value, negative ones
        // included, falls back to MPEG-TS, so an unexpected type never throws here.
        switch (type) {
            case 0:
                return new Extractor[]{new FragmentedMp4Extractor(subtitleParserFactory)};
            case 1:
                return new Extractor[]{new MatroskaExtractor(subtitleParserFactory)};
            case 2:
                return new Extractor[]{new Mp4Extractor(subtitleParserFactory)};
            default:
                return new Extractor[]{new TsExtractor(subtitleParserFactory)};
        }
    }

    public MediaExtractorsFactory(SubtitleParser.Factory subtitleParserFactory, int type) {
        this.type = type;
        this.subtitleParserFactory = subtitleParserFactory;
    }
}
