-- peapp_photos_ver_01.sqlite: the Photo Gallery. Built by DatabaseHandler on first open.

-- One row per photo. folder: the filter of its piping_contents row (the folder under
-- images/gallery/ on the image server); thumburl: the thumbnail file; imageurl: the full photo
-- file; details: the caption.
CREATE TABLE piping_photos (
  _id INTEGER PRIMARY KEY,
  folder TEXT NOT NULL DEFAULT '',
  thumburl TEXT NOT NULL DEFAULT '',
  imageurl TEXT NOT NULL DEFAULT '',
  details TEXT NOT NULL DEFAULT ''
);

INSERT INTO piping_photos (_id, folder, thumburl, imageurl, details) VALUES
(1, 'piperacks', 'piperack_01_thumb.jpg', 'piperack_01.jpg', 'Two-tier pipe rack with process lines on the lower tier and utility lines above'),
(2, 'piperacks', 'piperack_02_thumb.jpg', 'piperack_02.jpg', 'Expansion loop on a steam line, taken on the top tier of the rack'),
(3, 'piperacks', 'piperack_03_thumb.jpg', 'piperack_03.jpg', 'Guide and line stop supports on a rack beam'),
(4, 'valves', 'valves_01_thumb.jpg', 'valves_01.jpg', 'Gear-operated gate valve on a pump suction line'),
(5, 'valves', 'valves_02_thumb.jpg', 'valves_02.jpg', 'Swing check valve on a pump discharge line'),
(6, 'valves', 'valves_03_thumb.jpg', 'valves_03.jpg', 'Control valve station with block valves and bypass globe valve'),
(7, 'welding', 'welding_01_thumb.jpg', 'welding_01.jpg', 'Root pass of a butt weld by GTAW'),
(8, 'welding', 'welding_02_thumb.jpg', 'welding_02.jpg', 'Spool fit-up with tack welds before welding');
