/*
 * Decides whether a gauge metric is valid. It needs a session id plus at least one CPU reading,
 * one memory reading, or metadata carrying a maximum Java heap size.
 */
package unnamed;

import com.google.firebase.perf.metrics.validator.PerfMetricValidator;
import com.google.firebase.perf.v1.GaugeMetric;

public final class GaugeMetricValidator extends PerfMetricValidator {

    private final GaugeMetric gaugeMetric;

    public GaugeMetricValidator(GaugeMetric gaugeMetric) {
        this.gaugeMetric = gaugeMetric;
    }

    @Override // com.google.firebase.perf.metrics.validator.PerfMetricValidator
    public final boolean isValidPerfMetric() {
        // Example: a session id with zero readings and no metadata gives false.
        return this.gaugeMetric.hasSessionId() && (this.gaugeMetric.getCpuMetricReadingsCount() > 0 || this.gaugeMetric.getAndroidMemoryReadingsCount() > 0 || (this.gaugeMetric.hasGaugeMetadata() && this.gaugeMetric.getGaugeMetadata().hasMaxAppJavaHeapMemoryKb()));
    }
}
