package app.player.core;

/**
 * The callback kinds the player core can hand to an engine: events, info, messages, frames,
 * state, progress, network, flow, data and report callbacks. The core keeps a slot of each.
 */
public interface PlayerEngine {
    interface EventCallback {
    }

    interface InfoCallback {
    }

    interface MessageCallback {
    }

    interface FrameCallback {
    }

    interface StateCallback {
    }

    interface ProgressCallback {
    }

    interface NetCallback {
    }

    interface FlowCallback {
    }

    interface DataCallback {
    }

    interface ReportCallback {
    }
}
